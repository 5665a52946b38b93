/*
 * Shows each member operation as a button labelled with its name. A tap goes to the owner's
 * item-child click listener with that operation's position in the list.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.OrderListBean;

import java.util.List;

public class OrderStatusBtnAdapter extends BaseQuickAdapter<OrderListBean.MemberOperationBean, BaseViewHolder> {

    public OrderStatusBtnAdapter(@Nullable List<OrderListBean.MemberOperationBean> data) {
        super(R.layout.item_order_status, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.MemberOperationBean item) {
        helper.setText(R.id.tvStatusBtn, item.getName());
        // Registered as a child-click view, so owners listen with setOnItemChildClickListener
        // rather than item clicks.
        helper.addOnClickListener(R.id.tvStatusBtn);
    }



}
