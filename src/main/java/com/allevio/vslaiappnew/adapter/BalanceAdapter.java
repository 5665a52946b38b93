/*
 * Multi-type adapter for balance detail entries. Item type 0 shows the amount, time and type name,
 * with the amount coloured by sign. Type 2 has its own layout but binds no data.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseMultiItemQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.BalanceDetailDataListBean;

import java.util.List;

public class BalanceAdapter extends BaseMultiItemQuickAdapter<BalanceDetailDataListBean.DataBean, BaseViewHolder> {

    public BalanceAdapter (@Nullable List<BalanceDetailDataListBean.DataBean> data) {
        super(data);

        // Item type 0 uses the full detail layout and type 2 the secondary one; an item of any
        // other type has no layout registered here.
        addItemType(0, R.layout.item_lv_common_detail);
        addItemType(2, R.layout.item_lv_common_detail_secondary);

    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceDetailDataListBean.DataBean item) {

        switch (item.getItemType()) {
            case 0:

                if (item.getSign().equals("1")) {
                    helper.setText(R.id.tvMoney, item.getNumber());
                }else {
                    helper.setText(R.id.tvMoney, item.getNumber());
                }
                // Parses the amount string. Positive amounts are green, and zero or negative
                // amounts are red; for example "12.5" is green and "0" or "-3" is red. A
                // non-numeric amount throws NumberFormatException.
                if (Float.parseFloat(item.getNumber()) > 0) {
                    helper.setTextColor(R.id.tvMoney, mContext.getResources().getColor(R.color.green));
                }else {
                    helper.setTextColor(R.id.tvMoney, mContext.getResources().getColor(R.color.red));
                }
                helper.setText(R.id.tvTime, item.getCreate_time());
                helper.setText(R.id.tvType, item.getType_name());
                break;
            // Type-2 rows show their layout as inflated, with no data bound.
            case 2:

                break;

        }
    }
}
