/*
 * Centered dialog that asks for a payment password and hands it to a caller-supplied
 * OnConfirmClickListener. onCreate binds the field and fetches the DataManager, which onClick then
 * uses to read the text. Cancel only closes the dialog. Confirm rejects blank input with a toast;
 * otherwise it closes the dialog and passes the text on. Forgot-password closes the dialog and
 * opens a SetPasswordPopup instead.
 */
package com.allevio.vslaiappnew.views.popup;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.popup.ponits.SetPasswordPopup;

public class PopupInputPayPsw extends CenterPopupView {

    /**
     * Set in onCreate and used only to read etPayPsd's text.
     */
    private DataManager mDataManager;

    @Bind(R.id.etPayPsd)
    EditText etPayPsd;

    private OnConfirmClickListener onConfirmClickListener;

    public PopupInputPayPsw(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns this for chaining. The confirm button reacts only once a listener is set.
     */
    public PopupInputPayPsw setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        mDataManager = DataManager.getInstance(getContext());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_input_pay_password;
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @OnClick({R.id.tvCancel, R.id.tvConfirm, R.id.tvForgetPsw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvConfirm:
                // With no listener the tap is ignored entirely, so even the blank-password toast
                // depends on one being set.
                if (onConfirmClickListener != null) {
                    if (StringUtil.isBlank(mDataManager.getValueFromView(etPayPsd))) {
                        ToastUtil.showToast("请输入支付密码");
                    } else {
                        // The dialog is dismissed first, then the text is read from the field
                        // again and passed on.
                        dismiss();
                        onConfirmClickListener.onConfirm(mDataManager.getValueFromView(etPayPsd));
                    }
                }
                break;
            case R.id.tvForgetPsw:
                dismiss();
                new XPopup.Builder(getContext()).enableDrag(false)
                        .asCustom(new SetPasswordPopup((Activity) getContext())).show();
                break;
        }
    }

    /**
     * psw is the field text as read by DataManager, already checked to be non-blank.
     */
    public interface OnConfirmClickListener {
        void onConfirm(String psw);
    }
}
