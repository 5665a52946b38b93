/*
 * Binds the goods rows of a points order confirmation, each with picture, name, unit points, unit
 * cash price and quantity. Every row also carries the order total, which comes from totalPoints
 * and totalPrice set by the owner through the two setters. The setters only store the strings, so
 * new totals appear when rows are next bound.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.OrderInfoBean;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.NumberAddSubView;

import java.util.List;

public class PointsConfirmOrderAdapter extends BaseQuickAdapter<OrderInfoBean.DataBean.ShopsBean.GoodsListBean, BaseViewHolder> {
    /**
     * Totals are kept as display strings and both default to "0". convert compares totalPrice
     * against "0" to decide whether cash is shown at all.
     */
    private String totalPoints = "0";
    private String totalPrice = "0";

    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public PointsConfirmOrderAdapter(@Nullable List<OrderInfoBean.DataBean.ShopsBean.GoodsListBean> data) {
        super(R.layout.item_points_confirm_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.DataBean.ShopsBean.GoodsListBean item) {
        HttpImageView imgGoods = helper.getView(R.id.imgGoods);
        imgGoods.loadSquareImage(item.getGoods_pic());
        helper.setText(R.id.tvName, item.getGoods_name());
        helper.setText(R.id.tvPoint, item.getPoint_exchange()+"积分");
        helper.setText(R.id.tvPrice, "¥"+item.getPrice());
        // The unit price is hidden only when the price string is exactly "0", so points-only goods
        // show points alone.
        helper.setVisible(R.id.tvPrice, !item.getPrice().equals("0"));
        NumberAddSubView numberAddSubView = helper.getView(R.id.numberAddSubView);
        numberAddSubView.setValue(item.getNum());
        // Every row shows the same total text. For example 200 points and 15 cash give
        // "200积分+¥15", while a cash total of "0" gives just "200积分".
        if (!totalPrice.equals("0")) {
            helper.setText(R.id.tvTotalPrice, totalPoints + "积分+"+"¥" + totalPrice);
        } else {
            helper.setText(R.id.tvTotalPrice, totalPoints + "积分");
        }
    }
}
