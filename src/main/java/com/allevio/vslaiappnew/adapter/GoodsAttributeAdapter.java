/*
 * Binds each goods attribute to a row that shows its attribute value and value name in two text
 * views. It keeps no state and adds no click handling.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.GoodsAttributeBean;

import java.util.List;

public class GoodsAttributeAdapter extends BaseQuickAdapter<GoodsAttributeBean.DataBean, BaseViewHolder> {
    public GoodsAttributeAdapter(@Nullable List<GoodsAttributeBean.DataBean> data) {
        super(R.layout.item_lv_goods_attribute, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsAttributeBean.DataBean item) {
        helper.setText(R.id.tvAttrValue, item.getAttr_value());
        helper.setText(R.id.tvAttrValueName, item.getAttr_value_name());
    }
}
