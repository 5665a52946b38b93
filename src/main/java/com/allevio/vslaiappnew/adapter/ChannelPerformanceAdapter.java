/*
 * Fills one row of the performance detail list for a lower-level channel. The row shows its name,
 * superior, referrer, grade and purchase amount, each after a fixed Chinese label.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.ChannelPerformanceBean;

import java.util.List;

/**
 * 业绩详情适配器
 *
 */

public class ChannelPerformanceAdapter extends BaseQuickAdapter<ChannelPerformanceBean.DataBeanX.DataBean.DownChannelBean, BaseViewHolder> {
    public ChannelPerformanceAdapter(@Nullable List<ChannelPerformanceBean.DataBeanX.DataBean.DownChannelBean> data) {
        super(R.layout.item_channel_performance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelPerformanceBean.DataBeanX.DataBean.DownChannelBean item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvSuperior, "上级:" + item.getUp_channel_name());
        helper.setText(R.id.tvReferrer, "推荐人:" + item.getReferee_name());
        helper.setText(R.id.tvLevel, "等级:" + item.getGrade_name());
        // The amount is appended exactly as the bean returns it, with no number formatting, so a
        // value of 12.5 shows as "¥:12.5".
        helper.setText(R.id.tvPerformance, "¥:" + item.getMy_purchase_money());
    }
}
