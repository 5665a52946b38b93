/*
 * Shows a bottom sheet listing delivery companies and returns the one the user taps. The
 * constructor keeps the list. onCreate binds the views, builds an adapter over that list, and
 * reacts when a row's company label is clicked. It passes the matching entry to the listener and
 * then closes the sheet. The close icon dismisses the sheet without reporting anything.
 */
package com.allevio.vslaiappnew.views.popup.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.DeliveryCompanyAdapter;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.RefundBean;

import java.util.List;

public class PopupDeliveryCompany extends BottomPopupView {

    @Bind(R.id.rvCompany)
    RecyclerView rvCompany;

    private OnConfirmListener onConfirmListener;

    private List<RefundBean.DataBean.CompanyListBean> dataList;

    public PopupDeliveryCompany(@NonNull Context context, List<RefundBean.DataBean.CompanyListBean> companyListBeans) {
        super(context);
        dataList = companyListBeans;
    }

    /**
     * Returns this so the listener can be set in the same expression that constructs the popup.
     */
    public PopupDeliveryCompany setOnConfirmListner(OnConfirmListener confirmListener) {
        onConfirmListener = confirmListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // rvCompany is only filled in by this bind, so it must run before the list view is
        // configured below.
        ButterKnife.bind(this);

        DeliveryCompanyAdapter companyAdapter = new DeliveryCompanyAdapter(dataList);
        companyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvDeliveryCompany:
                        // Without a listener, a tap does nothing, and the sheet does not even
                        // close. With one, tapping row 0 reports dataList.get(0) and then
                        // dismisses.
                        if (onConfirmListener != null) {
                            onConfirmListener.onConfirm(dataList.get(position));
                            dismiss();
                        }
                        break;
                }
            }
        });

        rvCompany.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCompany.setAdapter(companyAdapter);
    }

    @OnClick(R.id.imgShutdown)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgShutdown:
                    dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_delivery_company;
    }

    public interface OnConfirmListener {
        void onConfirm(RefundBean.DataBean.CompanyListBean companyListBean);
    }
}
