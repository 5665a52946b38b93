/*
 * Binds one goods line of an order detail (image, name, quantity, spec name and price) together
 * with that line's own row of operation buttons. Refund and return button taps depend on whether
 * setDataBean was given a non-null order. If it was, only that order's unrefund reason is shown;
 * if not, RefundAct opens for this goods line with type "goods".
 */
package com.allevio.vslaiappnew.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.OrderDetailBean;
import com.allevio.vslaiappnew.bean.OrderListBean;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.ui.activity.mine.order.RefundAct;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class OrderDetailGoodsAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.OrderGoodsBean, BaseViewHolder> {

    public OrderDetailGoodsAdapter(@Nullable List<OrderDetailBean.DataBean.OrderGoodsBean> data) {
        super(R.layout.item_lv_order_goods, data);
    }

    /**
    * @Description:  保存订单数据
    */
    private OrderDetailBean.DataBean dataBean;
    /**
     * dataBean is read when a button is tapped, not at bind time, so setting it changes later taps
     * without needing a rebind.
     */
    public void setDataBean(OrderDetailBean.DataBean dataBean){
        this.dataBean = dataBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.OrderGoodsBean item) {
        HttpImageView ivImg = helper.getView(R.id.ivImg);
        ivImg.loadSquareImage(item.getPic_cover());
        helper.setText(R.id.tvName, item.getGoods_name());
        helper.setText(R.id.tvNum, "x" + item.getNum());
        helper.setText(R.id.tvSpec, item.getSku_name());
        helper.setText(R.id.tvPrice, "￥" + item.getPrice());
        // This refund text opens RefundAct with no bundle, unlike the button taps below, which
        // pass the goods id and type.
        helper.getView(R.id.tvRefund).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataManager.getInstance(mContext).gotoActivity(RefundAct.class);
            }
        });

        RecyclerView btnRecycleView = helper.getView(R.id.btnRecycleView);
        OrderStatusBtnAdapter orderStatusBtnAdapter = new OrderStatusBtnAdapter(item.getMember_operation());
        btnRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        orderStatusBtnAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                switch (item.getMember_operation().get(position).getNo()) {
                    case "refund_detail":

                        // Appending "" turns order_goods_id into a String for the bundle. Type
                        // "goods" marks a single goods line rather than a whole order.
                        bundle.putString("id", item.getOrder_goods_id() + "");
                        bundle.putString("type", "goods");
                        mDataManager.gotoActivity(RefundAct.class, bundle);
                        break;
                    case "refund":
                    case "return":

                        // Only checks that dataBean is set, not any flag on it. Once set, refund
                        // and return taps from this adapter always show the reason instead of
                        // opening RefundAct.
                        if(dataBean != null){
                            Toast.makeText(mContext, dataBean.getUnrefund_reason(), Toast.LENGTH_SHORT).show();
                        }else{
                            bundle.putString("id", item.getOrder_goods_id() + "");
                            bundle.putString("type", "goods");
                            mDataManager.gotoActivity(RefundAct.class, bundle);
                        }

                        break;
                }
            }
        });
        btnRecycleView.setAdapter(orderStatusBtnAdapter);
    }

}
