/*
 * Builds one card per shop with its name, goods count and total, and fills a nested list with
 * ConfirmOrderGoodsAdapter rows.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.OrderInfoBean;

import java.util.List;

public class ConfirmOwnerAdapter extends BaseQuickAdapter<OrderInfoBean.DataBean.ShopsBean, BaseViewHolder> {
    private String order_tag;

    public ConfirmOwnerAdapter(@Nullable List<OrderInfoBean.DataBean.ShopsBean> data) {
        super(R.layout.item_lv_confirm_owner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.DataBean.ShopsBean item) {
        helper.setText(R.id.tvShopName, item.getShop_name());
        helper.setText(R.id.tvGoodsNum, "共" + item.getGoods_list().size() + "件商品");
        // The total is appended unformatted, so 12.5 shows as ￥12.5. ConfirmOrderAdapter instead
        // pads the same field to two decimals.
        helper.setText(R.id.tvPrice, "￥" + item.getTotal_amount());
        RecyclerView skuView = helper.getView(R.id.rvCommonRefresh);
        // The fixed "buy_now" tag makes every nested goods row show the quantity stepper, and
        // stepper changes post quantity events.
        ConfirmOrderGoodsAdapter goodsAdapter = new ConfirmOrderGoodsAdapter(item.getGoods_list(), "buy_now");
        skuView.setLayoutManager(new LinearLayoutManager(mContext));
        skuView.setAdapter(goodsAdapter);

    }
}
