/*
 * Shows one goods line in the channel payment-settlement list: cover image, name, unit price,
 * quantity and spec name. All of them are read straight from the bean, with no formatting or
 * branching.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.ChannelSettleBean;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

/**
 * 渠道商货款结算adapter
 *
 */

public class ChannelSettleAdapter extends BaseQuickAdapter<ChannelSettleBean.DataBean.ShopListBean, BaseViewHolder> {
    public ChannelSettleAdapter(@Nullable List<ChannelSettleBean.DataBean.ShopListBean> data) {
        super(R.layout.item_channel_settle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelSettleBean.DataBean.ShopListBean item) {
        HttpImageView httpImageView = helper.getView(R.id.imgGoods);
        httpImageView.loadSquareImage(item.getGoods_picture());
        helper.setText(R.id.tvGoodsName, item.getGoods_name());//商品名称
        helper.setText(R.id.tvPrice, "¥" + item.getPrice());//商品单价
        // Quantity is written after a multiplication sign, so a count of 3 reads "×3"; the price
        // line likewise turns 9.9 into "¥9.9".
        helper.setText(R.id.tvNumber, "×" + item.getNum());//商品数量
        helper.setText(R.id.tvSpec, item.getSku_name());//商品规格
    }
}
