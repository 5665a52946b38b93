/*
 * Binds one goods attribute per row into item_attribute, putting getAttr_value in tvValueName and
 * getAttr_value_name in tvValue, with nothing else per row.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.PointAttributeBean;

import java.util.List;

public class PointsAttributeAdapter extends BaseQuickAdapter<PointAttributeBean.DataBean, BaseViewHolder> {


    public PointsAttributeAdapter(@Nullable List<PointAttributeBean.DataBean> data) {
        super(R.layout.item_attribute, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointAttributeBean.DataBean item) {
        helper.setText(R.id.tvValueName, item.getAttr_value());
        helper.setText(R.id.tvValue, item.getAttr_value_name());
    }
}
