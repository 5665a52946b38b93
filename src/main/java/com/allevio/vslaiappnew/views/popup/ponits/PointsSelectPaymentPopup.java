/*
 * Shows a bottom sheet where the user checks exactly one of four payment methods and confirms it.
 * ButterKnife binds the checkboxes in onCreate and sends every click to onViewClicked, which keeps
 * payType in step with the one checked box. On confirm, three methods go straight to the listener
 * with an empty password. The balance method first posts a check to the server, then either asks
 * for the pay password in a centered popup and passes it on, or opens SetPasswordPopup.
 */
package com.allevio.vslaiappnew.views.popup.ponits;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.popup.PopupInputPayPsw;

/**
 * 选择支付方式
 */

public class PointsSelectPaymentPopup extends BottomPopupView {
    @Bind(R.id.cbWeiXin)
    CheckBox cbWeiXin;
    @Bind(R.id.cbPay)
    CheckBox cbPay;
    @Bind(R.id.cbBalance)
    CheckBox cbBalance;
    /**
     * Codes passed to the listener as payType; onViewClicked maps each checkbox to one of them.
     */
    public static final int TYPE_WE_CHAT = 1;
    public static final int TYPE_ALIPAY = 2;
    public static final int TYPE_CASH_ON_DELIVERY = 4;
    public static final int TYPE_BALANCE = 5;
    @Bind(R.id.cbCashOnDelivery)
    CheckBox cbCashOnDelivery;
    /**
     * -1 means nothing is selected, and confirm refuses to proceed while it holds.
     */
    private int payType = -1;

    private OnPaymentSelectedListener onPaymentSelectedListener;
    /**
     * Used as the tag of the OkGo request and as the context for DialogCallback and the follow-up
     * popups.
     */
    private Activity activity;

    public PointsSelectPaymentPopup(@NonNull Activity context) {
        super(context);
        this.activity = context;
    }

    public PointsSelectPaymentPopup setOnPaymentSelectedListener(OnPaymentSelectedListener onPaymentSelectedListener) {
        this.onPaymentSelectedListener = onPaymentSelectedListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must follow super.onCreate so the layout's views exist when ButterKnife looks them up.
        ButterKnife.bind(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_selecte_payment;
    }

    @OnClick({R.id.cbWeiXin, R.id.cbPay, R.id.cbBalance, R.id.cbCashOnDelivery, R.id.tvConfirm, R.id.imgShutdown})
    public void onViewClicked(View view) {
        // Unchecks all four before the switch re-checks the clicked one, so clicking an already
        // checked box leaves it checked instead of toggling it off.
        if (view == cbWeiXin || view == cbPay || view == cbBalance || view == cbCashOnDelivery) {
            cbWeiXin.setChecked(false);
            cbPay.setChecked(false);
            cbBalance.setChecked(false);
            cbCashOnDelivery.setChecked(false);
            payType = -1;
        }
        switch (view.getId()) {
            case R.id.cbWeiXin:
                payType = TYPE_WE_CHAT;
                cbWeiXin.setChecked(true);
                break;

            case R.id.cbPay:
                payType = TYPE_ALIPAY;
                cbPay.setChecked(true);
                break;
            case R.id.cbCashOnDelivery:
                payType = TYPE_CASH_ON_DELIVERY;
                cbCashOnDelivery.setChecked(true);
                break;
            case R.id.cbBalance:
                payType = TYPE_BALANCE;
                cbBalance.setChecked(true);
                break;
            case R.id.tvConfirm:
                // These branches return without dismissing, so the popup stays open after a
                // direct-method confirm unless the listener closes it.
                switch (payType) {
                    case -1:
                        ToastUtil.showToast("请选择支付方式");
                        return;

                    case TYPE_WE_CHAT:
                    case TYPE_ALIPAY:
                    case TYPE_CASH_ON_DELIVERY:
                        if (onPaymentSelectedListener != null) {
                            onPaymentSelectedListener.onPaymentSelect(payType, "");
                        }
                        return;
                    case TYPE_BALANCE:
                        String url = "https://www.vendor.example/wapapi/addons/execute/addons/integral/controller/integral/action/checkMemberPass";
                        // Tagging the request with the activity lets pending requests be cancelled
                        // by that tag.
                        OkGo.<BaseBean>post(url)//
                                .tag(activity)//
                                .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                                }.getType()) {
                                    @Override
                                    public void onSuccess(Response<BaseBean> response) {
                                        // This popup closes before the response code is examined,
                                        // whichever popup follows.
                                        PointsSelectPaymentPopup.this.dismiss();
                                        // A positive code leads to pay password entry; zero or a
                                        // negative code opens SetPasswordPopup instead.
                                        if (response.body().getCode() > 0) {
                                            new XPopup.Builder(activity)
                                                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                                    .autoOpenSoftInput(true)
                                                    .asCustom(new PopupInputPayPsw(activity).setOnConfirmClickListener(new PopupInputPayPsw.OnConfirmClickListener() {
                                                        @Override
                                                        public void onConfirm(String pwd) {
                                                            if (onPaymentSelectedListener != null) {
                                                                onPaymentSelectedListener.onPaymentSelect(TYPE_BALANCE, pwd);
                                                            }
                                                        }
                                                    }))
                                                    .show();
                                        } else {
                                            new XPopup.Builder(activity)
                                                    .enableDrag(false)
                                                    .asCustom(new SetPasswordPopup(activity))
                                                    .show();
                                        }
                                    }

                                    @Override
                                    public void onError(Response<BaseBean> response) {
                                        super.onError(response);
                                        // The body can be null on a failed request, so the message
                                        // is shown only when one came back.
                                        if (response.body() != null) {
                                            ToastUtil.showToast(response.body().getMessage());
                                        }
                                    }
                                });
                        return;
                }
                return;
            case R.id.imgShutdown:
                // Close icon dismisses without informing the listener.
                dismiss();
                break;
        }
    }

    /**
     * payType is one of the TYPE_ constants; password is "" for every method except balance.
     */
    public interface OnPaymentSelectedListener {
        /**
         * @param payType  支付方式
         * @param password balance时，为 支付密码
         */
        void onPaymentSelect(int payType, String password);
    }

}
