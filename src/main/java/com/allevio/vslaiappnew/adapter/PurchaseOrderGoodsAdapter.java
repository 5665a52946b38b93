/*
 * Binds the goods of a purchase order into item_channel_order_goods rows, each showing a square
 * cover, name, SKU name, quantity, purchase source and unit price. No click handling is set in
 * this adapter.
 */
package com.allevio.vslaiappnew.adapter;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.PurchaseOrderBean;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class PurchaseOrderGoodsAdapter extends BaseQuickAdapter<PurchaseOrderBean.DataBeanX.DataBean.GoodsListBean, BaseViewHolder> {


    public PurchaseOrderGoodsAdapter(List<PurchaseOrderBean.DataBeanX.DataBean.GoodsListBean> goods_list) {
        super(R.layout.item_channel_order_goods, goods_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseOrderBean.DataBeanX.DataBean.GoodsListBean item) {
        HttpImageView httpImageView = helper.getView(R.id.ivImg);
        httpImageView.loadSquareImage(item.getPic_cover());
        helper.setText(R.id.tvName, item.getGoods_name());
        helper.setText(R.id.tvSpec, item.getSku_name());
        // Quantity shows as "x" plus the number, for example "x3". The source gets the 采购于：
        // prefix, and the price gets ￥.
        helper.setText(R.id.tvNum, "x" + item.getNum());
        helper.setText(R.id.tvFrom, "采购于：" +item.getPurchase_to());
        helper.setText(R.id.tvPrice, "￥"+item.getPrice());

    }
}
