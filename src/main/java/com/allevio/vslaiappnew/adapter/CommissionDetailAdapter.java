/*
 * Lists commission records, each showing its amount, creation time and description text. The
 * amount string is shown exactly as received, and only its color comes from its parsed numeric
 * value.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.CommissionDetailBean;
import com.allevio.vslaiappnew.utils.StringUtil;

import java.util.List;

public class CommissionDetailAdapter extends BaseQuickAdapter<CommissionDetailBean.DataObjectBean.DataBean, BaseViewHolder> {
    public CommissionDetailAdapter(@Nullable List<CommissionDetailBean.DataObjectBean.DataBean> data) {
        super(R.layout.item_lv_common_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommissionDetailBean.DataObjectBean.DataBean item) {
        // Any amount above zero is green, and zero, negative or unparsable amounts are red. For
        // example "12.50" gives 12.5 and is green, while "-3" and "0" are red.
        if (parseAmount(item.getCommission()) > 0) {
            helper.setText(R.id.tvMoney, item.getCommission());
            helper.setTextColor(R.id.tvMoney, mContext.getResources().getColor(R.color.green));

        } else {
            helper.setText(R.id.tvMoney, item.getCommission());
            helper.setTextColor(R.id.tvMoney, mContext.getResources().getColor(R.color.red));

        }
        helper.setText(R.id.tvTime, item.getCreate_time());
        helper.setText(R.id.tvType, item.getText());
    }

    /**
     * Parses a trimmed amount string. A null value makes trim throw, and text such as "abc" makes
     * parseDouble throw; both are caught, so the method returns 0 rather than failing the bind.
     */
    private static double parseAmount(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
