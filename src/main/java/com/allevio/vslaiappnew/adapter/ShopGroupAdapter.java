/*
 * Binds a flat list of shop groups, where each row of the item_lv_shop_group layout shows only the
 * group's name in tvContent and has no click handling of its own.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.ShopGroupBean;

import java.util.List;

/**
 * 店铺分组
 */

public class ShopGroupAdapter extends BaseQuickAdapter<ShopGroupBean.DataBean.ShopGroupListBean, BaseViewHolder> {
    public ShopGroupAdapter(@Nullable List<ShopGroupBean.DataBean.ShopGroupListBean> data) {
        super(R.layout.item_lv_shop_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGroupBean.DataBean.ShopGroupListBean item) {
        helper.setText(R.id.tvContent, item.getGroup_name());
    }
}
