/*
 * Lists delivery companies by name, one fixed layout per entry, and reports taps on the name as
 * child clicks.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.RefundBean;

import java.util.List;

public class DeliveryCompanyAdapter extends BaseQuickAdapter<RefundBean.DataBean.CompanyListBean, BaseViewHolder> {

    public DeliveryCompanyAdapter(@Nullable List<RefundBean.DataBean.CompanyListBean> data) {
        super(R.layout.item_delivery_company, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundBean.DataBean.CompanyListBean item) {
        helper.setText(R.id.tvDeliveryCompany, item.getCompany_name());
        // The name view is the only registered child click target, so the listener set by the
        // caller fires only for taps on the name text.
        helper.addOnClickListener(R.id.tvDeliveryCompany);
    }
}
