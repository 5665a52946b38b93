/*
 * Raw-typed adapter that inflates item_lv_base for every item and binds no data, so each row shows
 * the layout as designed.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;

import java.util.List;

public class BaseAdapter extends BaseQuickAdapter{
    public BaseAdapter(@Nullable List data) {
        super(R.layout.item_lv_base, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }
}
