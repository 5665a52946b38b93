/*
 * Shows a list of profit records through the multi-type adapter, but registers only the
 * MICRO_DETAIL type, which it maps to item_micro_profit_detail. Each row gets the type name,
 * creation time and profit, and the profit text is coloured by its sign.
 */
package com.allevio.vslaiappnew.adapter;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseMultiItemQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.MicroListDetailBean;
import com.allevio.vslaiappnew.common.Constants;

import java.util.List;

public class MicroListDetailAdapter extends BaseMultiItemQuickAdapter<MicroListDetailBean.DataBeanX.DataBean,BaseViewHolder> {
    public MicroListDetailAdapter(List<MicroListDetailBean.DataBeanX.DataBean> data) {
        super(data);
        // Each item's getItemType() must return MICRO_DETAIL, because no layout is registered here
        // for any other type.
        addItemType(Constants.MultiTypeCommon.MICRO_DETAIL, R.layout.item_micro_profit_detail);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MicroListDetailBean.DataBeanX.DataBean item) {
        // Items of any other type fall through the switch and get none of their fields set.
        switch (item.getItemType()) {
            case Constants.MultiTypeCommon.MICRO_DETAIL:
                viewHolder.setText(R.id.tvType,item.getType_name());
                viewHolder.setText(R.id.tvTime,item.getCreate_time());
                viewHolder.setText(R.id.tvMoney,item.getProfit());
                // Profit must parse as a number: "15" or "1.5" turns green, "0" or "-3" red.
                viewHolder.setTextColor(R.id.tvMoney,Double.valueOf( item.getProfit())>0 ?mContext.getResources().getColor(R.color.green):mContext.getResources().getColor(R.color.red));
                break;
        }
    }
}
