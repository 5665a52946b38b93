/*
 * Lists share-out bonus detail entries in item_common_detail rows, putting each entry's bonus
 * amount, text and creation time into three text views without any formatting. No click handling
 * is set in this adapter.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.BonusDetailBean;

import java.util.List;

/**
 * @describe 分成的明细
 */

public class ShareOutBonusDetailAdapter extends BaseQuickAdapter<BonusDetailBean.DataObjectBean.DataBean, BaseViewHolder> {

    public ShareOutBonusDetailAdapter(@Nullable List<BonusDetailBean.DataObjectBean.DataBean> data) {
        super(R.layout.item_common_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BonusDetailBean.DataObjectBean.DataBean item) {
        helper.setText(R.id.tvMoney, item.getBonus());
        helper.setText(R.id.tvType, item.getText());
        helper.setText(R.id.tvTime, item.getCreate_time());
    }
}
