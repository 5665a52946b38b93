/*
 * Read-only goods row for browsing a micro shop. It binds the logo, name, price, struck-through
 * market price and sales count, then hides the select/cancel button that the shared
 * item_microshop_goods layout carries.
 */
package com.allevio.vslaiappnew.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.GoodsListBean;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class MicroshopBrowseGoodsAdapter extends BaseQuickAdapter<GoodsListBean.DataBean.goodsListBean, BaseViewHolder> {
    public MicroshopBrowseGoodsAdapter(@Nullable List<GoodsListBean.DataBean.goodsListBean> data) {
        super(R.layout.item_microshop_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GoodsListBean.DataBean.goodsListBean item) {
        HttpImageView ivImg = viewHolder.getView(R.id.ivImg);
        TextView tvMarketPrice = viewHolder.getView(R.id.tvMarketPrice);
        // setFlags replaces every paint flag with strike-through alone, which is why anti-aliasing
        // is switched back on right after.
        tvMarketPrice.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG ); //中间横线

        tvMarketPrice.getPaint().setAntiAlias(true);    //抗锯齿
        ivImg.loadRectImage(item.getLogo());
        viewHolder.setText(R.id.tvGoodsName, item.getGoods_name());
        viewHolder.setText(R.id.tvPrice, "￥"+item.getPrice());
        tvMarketPrice.setText("￥"+item.getMarket_price());
        // The sales count is followed by a fixed suffix, so 12 gives "12人付款".
        viewHolder.setText(R.id.tvSales, item.getSales()+"人付款");
        // Hiding this view drops the pick/cancel action that MicroshopGoodsAdapter wires to the
        // same view id in the same layout.
        viewHolder.getView(R.id.tvSelectOrCancel).setVisibility(View.GONE);
    }
}
