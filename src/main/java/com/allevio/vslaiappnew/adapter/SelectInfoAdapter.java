/*
 * Binds each SelectInfoBean to a single checkable view, cbValue, setting both its checked state
 * and its label from the bean.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.bean.SelectInfoBean;

import java.util.List;

/**
 * Built on the app's own BaseQuickAdapter and BaseViewHolder.
 */
public class SelectInfoAdapter extends BaseQuickAdapter<SelectInfoBean, BaseViewHolder> {


    public SelectInfoAdapter(@Nullable List<SelectInfoBean> data) {
        super(R.layout.item_lv_select_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectInfoBean item) {
        // The checked state comes from isSelect on every bind, so a reused row never keeps the
        // state of an earlier item.
        helper.setChecked(R.id.cbValue, item.isSelect());
        helper.setText(R.id.cbValue, item.getValue());
    }
}
