/*
 * Shows one store per row: its name, a location made by joining province, city, district and
 * address with no separators, and its distance with a "km" suffix.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.StoreBean;

import java.util.List;

public class GiftStoreAdapter extends BaseQuickAdapter<StoreBean.DataBean.StoreListBean, BaseViewHolder> {
    public GiftStoreAdapter(@Nullable List<StoreBean.DataBean.StoreListBean> data) {
        super(R.layout.item_store_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBean.DataBean.StoreListBean item) {
        helper.setText(R.id.tvStoreName, item.getStore_name());
        helper.setText(R.id.tvLocation, item.getProvince_name() + item.getCity_name() + item
                .getDictrict_name() + item.getAddress());
        helper.setText(R.id.tvDistance, item.getDistance() + "km");

    }
}
