/*
 * Binds goods search results into item_goods_list rows with logo, name, price, market price shown
 * struck through, and the number of payers.
 */
package com.allevio.vslaiappnew.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.GoodsListBean;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

/**
 * description: 搜索商品结果
 */
public class SearchGoodsAdapter extends BaseQuickAdapter<GoodsListBean.DataBean.goodsListBean, BaseViewHolder> {


    public SearchGoodsAdapter(@Nullable List<GoodsListBean.DataBean.goodsListBean> data) {
        super(R.layout.item_goods_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.DataBean.goodsListBean item) {
        HttpImageView ivImg = helper.getView(R.id.ivImg);
        TextView tvMarketPrice = helper.getView(R.id.tvMarketPrice);
        // setFlags replaces the paint's whole flag set with strike-through alone. That clears
        // anti-aliasing, so it is turned back on right after.
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvMarketPrice.getPaint().setAntiAlias(true);
        ivImg.loadSquareImage(item.getLogo());
        helper.setText(R.id.tvGoodsName, item.getGoods_name());
        helper.setText(R.id.tvPrice, "￥" + item.getPrice());
        tvMarketPrice.setText("￥" + item.getMarket_price());
        // The sales count is followed by 人付款, for example 12 gives "12人付款".
        helper.setText(R.id.tvSales, item.getSales() + "人付款");
    }
}
