/*
 * Raw-typed adapter that inflates item_lv_become_agent_conditions for each item without binding
 * any data, so the rows only repeat the static layout.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;

import java.util.List;

public class BecomeAgentConditionsAdapter extends BaseQuickAdapter {
    public BecomeAgentConditionsAdapter(@Nullable List data) {
        super(R.layout.item_lv_become_agent_conditions, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }
}
