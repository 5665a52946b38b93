/*
 * Shows the buyers of one group purchase as a row of avatars, marking the buyer who heads the
 * group with a label.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.GroupShoppingDetailBean;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class GroupMateAdapter extends BaseQuickAdapter<GroupShoppingDetailBean.DataBean.BuyerListBean, BaseViewHolder> {
    public GroupMateAdapter(@Nullable List<GroupShoppingDetailBean.DataBean.BuyerListBean> data) {
        super(R.layout.item_group_mate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupShoppingDetailBean.DataBean.BuyerListBean item) {
        HttpImageView imgUser = helper.getView(R.id.imgUser);
        imgUser.loadHeaderImage(item.getUser_headimg());
        // Only is_head equal to 1 shows the head label; any other value hides it, which also
        // clears the label on a recycled row.
        helper.setVisible(R.id.tvHead, item.getIs_head() == 1);
    }
}
