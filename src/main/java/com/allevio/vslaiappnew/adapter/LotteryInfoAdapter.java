/*
 * Fills one item_prize_info row per prize of a lottery detail with its term name, prize name and
 * count, all taken directly from the bean.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.LotteryDetailBean;

import java.util.List;

public class LotteryInfoAdapter extends BaseQuickAdapter<LotteryDetailBean.DataBean.PrizeBean, BaseViewHolder> {
    public LotteryInfoAdapter(@Nullable List<LotteryDetailBean.DataBean.PrizeBean> data) {
        super(R.layout.item_prize_info, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, LotteryDetailBean.DataBean.PrizeBean item) {
        viewHolder.setText(R.id.tvPrizeLevel,item.getTerm_name());
        viewHolder.setText(R.id.tvPriceName,item.getPrize_name());
        // Appending an empty string turns the number into text before it reaches setText, so a
        // count of 3 is shown as "3".
        viewHolder.setText(R.id.tvPrizeNum, item.getNum()+"");
    }
}
