/*
 * Shows open group-buy records, one row each, with the member's avatar, name, how many
 * participants are still needed and a countdown to the group's finish. The join button is
 * registered with the holder, so the host screen receives the click through the base adapter's
 * child-click callback.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import cn.iwgang.countdownview.CountdownView;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.GoodsDetailBean;
import com.allevio.vslaiappnew.utils.TimeUtils;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class GoodsDetailGroupAdapter extends BaseQuickAdapter<GoodsDetailBean.DataBean.GroupListBean.GroupRecordListBean, BaseViewHolder> {
    public GoodsDetailGroupAdapter(@Nullable List<GoodsDetailBean.DataBean.GroupListBean.GroupRecordListBean> data) {
        super(R.layout.item_goods_detail_group_shopping, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsDetailBean.DataBean.GroupListBean.GroupRecordListBean item) {
        HttpImageView imgHead = holder.getView(R.id.imgHead);
        imgHead.loadHeaderImage(item.getUser_headimg());
        holder.setText(R.id.tvMemberName, item.getUser_name());
        // Remaining count is group_num minus now_num, so a group of 5 with 3 joined shows "还差2拼团".
        holder.setText(R.id.tvRemainNum, "还差" + (item.getGroup_num() - item.getNow_num()) + "拼团");
        // finish_time is multiplied by 1000, so it is taken as seconds; the current time in
        // milliseconds is subtracted, giving a negative value once the finish time has passed.
        long countTime = item.getFinish_time() * 1000L - TimeUtils.getNowTimeMills();
        CountdownView countdownView = holder.getView(R.id.countdownView);
        countdownView.start(countTime);
        holder.addOnClickListener(R.id.tvGroupJoin);
    }
}
