/*
 * Shows one warehouse record for a channel goods item: time, quantity and three price lines, each
 * labelled according to buy_type. Purchase and pickup records show the purchase discount as a
 * percentage. Outgoing and retail records show the purchase price in that slot instead. Each of
 * the four cases sets all five text views; any other buy_type sets none.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.ChannelWarehouseDetailBean;

import java.text.DecimalFormat;
import java.util.List;

public class ChannelWarehouseDetailAdapter extends BaseQuickAdapter<ChannelWarehouseDetailBean.DataBean.ChannelGoodsInfoBean, BaseViewHolder> {
    public ChannelWarehouseDetailAdapter(@Nullable List<ChannelWarehouseDetailBean.DataBean.ChannelGoodsInfoBean> data) {
        super(R.layout.item_warehouse_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelWarehouseDetailBean.DataBean.ChannelGoodsInfoBean item) {
        switch (item.getBuy_type()) {
            case 1://采购
                helper.setText(R.id.tvTime, "采购时间:" + item.getCreate_time_date());//采购时间
                helper.setText(R.id.tvNum, "数量:" + item.getNum());//商品数量
                helper.setText(R.id.tvSinglePrice, "采购单价:" + item.getPrice());//采购单价
                // DecimalFormat "0%" multiplies by 100 and prints a whole number, so a discount of
                // 0.85 shows as "85%" and 1 as "100%". A new formatter is built on each call.
                helper.setText(R.id.tvDiscount, "折扣:" + new DecimalFormat("0%").format(item.getChannel_purchase_discount()));//当前采购商品的折扣
                helper.setText(R.id.tvPrice, "商品售价:" + item.getPlatform_price());//当前采购商品零售价
                break;
            case 2://出货
                helper.setText(R.id.tvTime, "出货时间:" + item.getCreate_time_date());
                helper.setText(R.id.tvNum, "数量:" + item.getNum());
                helper.setText(R.id.tvSinglePrice, "出货单价:" + item.getPrice());
                // In this case the discount view holds the purchase unit price, shown next to the
                // outgoing unit price above it.
                helper.setText(R.id.tvDiscount, "采购单价:" + item.getPurchase_price());//采购单价
                helper.setText(R.id.tvPrice, "商品售价:" + item.getPlatform_price());//当前采购商品零售价
                break;
            case 3://零售
                helper.setText(R.id.tvTime, "零售时间:" + item.getCreate_time_date());
                helper.setText(R.id.tvNum, "数量:" + item.getNum());
                // Retail rows take their unit price from retail_price rather than price, while the
                // other three cases use price.
                helper.setText(R.id.tvSinglePrice, "零售单价:" + item.getRetail_price());
                helper.setText(R.id.tvDiscount, "采购单价:" + item.getPurchase_price());//采购单价
                helper.setText(R.id.tvPrice, "商品售价:" + item.getPlatform_price());//当前采购商品零售价
                break;
            case 4://自提
                helper.setText(R.id.tvTime, "自提时间:" + item.getCreate_time_date());
                helper.setText(R.id.tvNum, "数量:" + item.getNum());
                helper.setText(R.id.tvSinglePrice, "采购单价:" + item.getPrice());
                helper.setText(R.id.tvDiscount, "折扣:" + new DecimalFormat("0%").format(item.getChannel_purchase_discount()));
                helper.setText(R.id.tvPrice, "商品售价:" + item.getPlatform_price());//当前采购商品零售价
                break;
        }
    }
}
