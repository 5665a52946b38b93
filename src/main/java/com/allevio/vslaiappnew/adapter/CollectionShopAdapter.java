/*
 * Shows each collected shop in the same item_lv_collection row layout used for collected goods:
 * the shop logo goes into ivImg through loadHeaderImage and the shop name into tvGoodsName.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.GoodsCollectionBean;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class CollectionShopAdapter extends BaseQuickAdapter<GoodsCollectionBean.DataBean.ShopListBean, BaseViewHolder> {
    public CollectionShopAdapter(@Nullable List<GoodsCollectionBean.DataBean.ShopListBean> data) {
        super(R.layout.item_lv_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCollectionBean.DataBean.ShopListBean item) {
        ((HttpImageView) helper.getView(R.id.ivImg)).loadHeaderImage(item.getShop_logo());
        helper.setText(R.id.tvGoodsName, item.getShop_name());
        // This adapter has no price for tvPrice, so it is cleared; a row recycled from elsewhere
        // therefore never keeps an old price.
        helper.setText(R.id.tvPrice, "");
    }

}
