/*
 * Shows one team member per row, each as a fixed prefix followed by the value: name, up-level
 * channel name, referee, grade name and the number of down-level channels.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.ChannelMyTeamBean;

import java.util.List;

public class ChannelMyTeanAdapter extends BaseQuickAdapter<ChannelMyTeamBean.DataBean.ListBean, BaseViewHolder> {
    public ChannelMyTeanAdapter(@Nullable List<ChannelMyTeamBean.DataBean.ListBean> data) {
        super(R.layout.item_channel_team, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelMyTeamBean.DataBean.ListBean item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvSuperior, "上级:" + item.getUp_channel_name());
        helper.setText(R.id.tvReferrer, "推荐人:" + item.getReferee_name());
        helper.setText(R.id.tvLevel, "等级:" + item.getGrade_name());
        // The down-level count sits between a prefix and a unit suffix.
        helper.setText(R.id.tvSubNumber, "下级:" + item.getDown_channel_num() + "人");
    }
}
