/*
 * Binds nearby store rows: the store name, an address made by joining province, city, district and
 * street with no separator, the distance with "km", and score stars. The address view is
 * registered as a child-click view, so taps on it go to the adapter's listener.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.StoreBean;
import com.allevio.vslaiappnew.views.MyRatingBar;

import java.util.List;

public class StoreAroundAdapter extends BaseQuickAdapter<StoreBean.DataBean.StoreListBean, BaseViewHolder> {
    public StoreAroundAdapter(@Nullable List<StoreBean.DataBean.StoreListBean> data) {
        super(R.layout.item_store_around, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBean.DataBean.StoreListBean item) {
        helper.setText(R.id.tvStoreName, item.getStore_name());
        helper.setText(R.id.tvLocation, item.getProvince_name() + item.getCity_name() + item.getDictrict_name() + item.getAddress());
        // Distance is shown as given with "km" appended, e.g. 1.2 shows "1.2km".
        helper.setText(R.id.tvDistance, item.getDistance() + "km");
        helper.addOnClickListener(R.id.tvLocation);
        MyRatingBar ratingBar = helper.getView(R.id.myRatingBar);
        ratingBar.setStarRating(item.getScore());
    }
}
