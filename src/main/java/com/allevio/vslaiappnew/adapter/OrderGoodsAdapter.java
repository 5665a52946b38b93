/*
 * Binds each goods line of an order in the order list, joining the line's spec value names into
 * one text and adding a row of operation buttons. The order's status, unrefund flag and reason are
 * passed in through the constructor by the parent order row. These values decide whether refund
 * and return taps open RefundAct or just show the reason. The refund text and the button taps that
 * open RefundAct send the goods id, type "goods" and the order status.
 */
package com.allevio.vslaiappnew.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.OrderListBean;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.ui.activity.mine.order.RefundAct;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class OrderGoodsAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ordeListBean.morderItemListBean, BaseViewHolder> {

    /**
     * Order-level values copied once at construction and shared by every goods row of this
     * adapter.
     */
    private String promotion_status;
    private String status_name;
    private String order_status;
    private String unrefund;
    private String unrefund_resson;

    public OrderGoodsAdapter(@Nullable List<OrderListBean.DataBean.ordeListBean.morderItemListBean> data,String promotion_status,
                             String status_name,String order_status,String unrefund,String unrefund_resson) {
        super(R.layout.item_lv_order_goods, data);
        this.promotion_status = promotion_status;
        this.status_name = status_name;
        this.order_status = order_status;
        this.unrefund_resson = unrefund_resson;
        this.unrefund = unrefund;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean.ordeListBean.morderItemListBean item) {
        HttpImageView ivImg = helper.getView(R.id.ivImg);
        ivImg.loadSquareImage(item.getPic_cover());
        helper.setText(R.id.tvName, item.getGoods_name());
        helper.setText(R.id.tvNum, "x" + item.getNum());

        // item.getSpec() must be non-null. Names are joined with "/", so Red and XL give "Red/XL".
        // If the text so far is blank, the next name replaces it instead of getting a leading
        // slash. An empty list sets empty text, so a recycled row drops earlier specs.
        if(!item.getSpec().isEmpty() ) {
            String tvSpec = "";
            for (OrderListBean.DataBean.ordeListBean.morderItemListBean.specBean pic : item.getSpec()) {
                if (StringUtil.isBlank(tvSpec)) {
                    tvSpec = pic.getSpec_value_name();
                }else{
                    tvSpec = tvSpec + "/" + pic.getSpec_value_name();
                }
            }
            helper.setText(R.id.tvSpec, tvSpec);
        } else {
            helper.setText(R.id.tvSpec, "");
        }
        helper.setText(R.id.tvPrice, "￥" + item.getPrice());
        // Opens RefundAct directly, without the unrefund check that the refund and return buttons
        // below apply.
        helper.getView(R.id.tvRefund).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getOrder_goods_id());
                bundle.putString("type", "goods");
                bundle.putString("orderStatus",order_status);
                DataManager.getInstance(mContext).gotoActivity(RefundAct.class,bundle);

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
                    // Always opens refund details, whatever the unrefund flag is.
                    case "refund_detail":
                        bundle.putString("id", item.getOrder_goods_id());
                        bundle.putString("type", "goods");
                        bundle.putString("orderStatus",order_status);
                        mDataManager.gotoActivity(RefundAct.class, bundle);
                        break;
                    case "refund":
                    case "return":
                        // unrefund must be non-null. A value of "1" shows the parent order's
                        // reason instead of opening RefundAct.
                        if (unrefund.equals("1")) {
                            ToastUtil.showToast(unrefund_resson);
                        } else {
                            bundle.putString("id", item.getOrder_goods_id());
                            bundle.putString("type", "goods");
                            bundle.putString("orderStatus",order_status);
                            mDataManager.gotoActivity(RefundAct.class, bundle);
                        }
                        break;
                }
            }
        });
        btnRecycleView.setAdapter(orderStatusBtnAdapter);
    }

}
