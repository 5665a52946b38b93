/*
 * Shows each collected goods entry in an item_lv_collection row: its cover picture is loaded into
 * ivImg through loadHeaderImage, its name goes into tvGoodsName and its price, after the yuan
 * sign, into tvPrice.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.GoodsCollectionBean;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class CollectionGoodsAdapter extends BaseQuickAdapter<GoodsCollectionBean.DataBean.GoodsListBean, BaseViewHolder> {
    public CollectionGoodsAdapter(@Nullable List<GoodsCollectionBean.DataBean.GoodsListBean> data) {
        super(R.layout.item_lv_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCollectionBean.DataBean.GoodsListBean item) {
        ((HttpImageView) helper.getView(R.id.ivImg)).loadHeaderImage(item.getPic_cover());
        helper.setText(R.id.tvGoodsName, item.getGoods_name());
        // The price is appended as it stands, with no rounding or padding, so a price of 12.5
        // shows as ￥12.5.
        helper.setText(R.id.tvPrice, "￥" + item.getPrice());
    }

}
