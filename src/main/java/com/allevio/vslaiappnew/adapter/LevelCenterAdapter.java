/*
 * Lists membership levels, one row each, showing the level name and its self-purchase, shop and
 * sales rebate values.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.LevelCenterBean;

import java.util.List;

public class LevelCenterAdapter extends BaseQuickAdapter<LevelCenterBean.DataBean, BaseViewHolder> {
    public LevelCenterAdapter(@Nullable List<LevelCenterBean.DataBean> data) {
        super(R.layout.item_level_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelCenterBean.DataBean item) {
        // All four values are set exactly as the bean returns them, with no formatting or unit
        // added.
        helper.setText(R.id.tvLevel, item.getLevel_name());
        helper.setText(R.id.tvSelfpurchaseRebate, item.getSelfpurchase_rebate());
        helper.setText(R.id.tvShopRebate, item.getShop_rebate());
        helper.setText(R.id.tvSalesRebate, item.getSales_rebate());
    }
}
