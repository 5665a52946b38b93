/*
 * Shows one level name per row and marks the row whose bean is selected.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.LevelCenterBean;

import java.util.List;

public class UpgradeLevelAdapter extends BaseQuickAdapter<LevelCenterBean.DataBean, BaseViewHolder> {

    public UpgradeLevelAdapter(@Nullable List<LevelCenterBean.DataBean> data) {
        super(R.layout.item_upgrade_level, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelCenterBean.DataBean item) {
        // The selected state is set on every bind, true or false, so a recycled view never keeps
        // the mark of a level it showed before.
        helper.getView(R.id.tvLevel).setSelected(item.isSelected());
        helper.setText(R.id.tvLevel, item.getLevel_name());
    }

}
