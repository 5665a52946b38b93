/*
 * A bottom popup that sets a payment password in two steps, both driven by one button. In step one
 * the user enters a mobile number and an SMS code, and the server checks them. If the check
 * passes, the button text changes, the code section is hidden and the password section is shown.
 * In step two the two password entries must match before the password is posted; on success the
 * listener is notified and the popup closes. The send-code button requests a code and then runs a
 * 60-second countdown that keeps it unclickable until the countdown ends.
 */
package com.allevio.vslaiappnew.views.popup.ponits;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.ScreenUtils;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.ToastUtil;

public class SetPasswordPopup extends BottomPopupView {

    @Bind(R.id.llCode)
    LinearLayout mLlCode;
    @Bind(R.id.llPsd)
    LinearLayout mLlPsd;
    @Bind(R.id.tvNext)
    TextView mTvNext;
    @Bind(R.id.etMobile)
    EditText mEtMobile;
    @Bind(R.id.etCode)
    EditText mEtCode;
    @Bind(R.id.tvSendCode)
    TextView mTvSendCode; //获取验证码
    @Bind(R.id.etPayPsd)
    EditText mEtPayPsd; //支付密码
    @Bind(R.id.etConfirmPsd)
    EditText mEtConfirmPsd; //确认密码
    /**
     * The total is 60000 ms with ticks every 1000 ms, so there are about 60 label updates. This
     * one instance is started again by each successful code request.
     */
    private TimeCount time = new TimeCount(60000, 1000);// 60秒，1秒更新

    /**
     * Used both as the tag for each OkGo request and as the host for each DialogCallback.
     */
    private Activity activity; //页面上下文
    private DataManager mDataManager; // 数据管理类
    /**
     * May stay null, so it is checked before it is called.
     */
    private OnFinishListener mListener; //完成设置监听

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * Returns the popup itself so the setter can be chained right after the constructor.
     */
    public SetPasswordPopup setOnFinishListener(OnFinishListener listener) {
        this.mListener = listener;
        return this;
    }

    public SetPasswordPopup(Activity activty) {
        super(activty);

        this.activity = activty;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mDataManager = DataManager.getInstance(getContext());
        // Binding must happen before the field is used on the next lines; otherwise mEtMobile
        // would still be null.
        ButterKnife.bind(this);

        // Fills the mobile field with the phone number stored under "user_tel".
        String mobile = mDataManager.readTempData("user_tel"); //默认显示登录手机号
        mEtMobile.setText(mobile);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_setting_pay_password;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at half the screen height; for example, a 1920 px screen gives a limit of
        // 960 px.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * .5); // 设置最大高度
    }

    @OnClick({R.id.tvNext, R.id.tvSendCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNext: // 下一步
                // The button's own text records the step: "下一步" means step one, and any other
                // text, set to "完成" after a successful check, means step two.
                if (mDataManager.getValueFromView(mTvNext).equals("下一步")) {
                    // The checks run in order, and the first one that fails shows a toast and
                    // returns before any request is sent.
                    if (StringUtil.isBlank(mDataManager.getValueFromView(mEtMobile))) {
                        ToastUtil.showToast("请输入手机号");
                        return;
                    }
                    if (!StringUtil.isMobile(mDataManager.getValueFromView(mEtMobile))) {
                        ToastUtil.showToast("请输入正确的手机号");
                        return;
                    }
                    if (StringUtil.isBlank(mDataManager.getValueFromView(mEtCode))) {
                        ToastUtil.showToast("请输入验证码");
                        return;
                    }

                    // Sends the mobile number and the entered code to the server for checking.
                    OkGo.<BaseBean>post("https://www.shop.example/wapapi/login/checkVerificationCode")
                            .tag(activity)
                            .params("mobile", mDataManager.getValueFromView(mEtMobile))
                            .params("verification_code", mDataManager.getValueFromView(mEtCode))
                            .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                            }.getType()) {
                                @Override
                                public void onSuccess(Response<BaseBean> response) {
                                    // Here only a positive code counts as success, while the
                                    // send-code handler also accepts zero.
                                    if (response.body().getCode() > 0) {
                                        // Switches to step two by changing the button label,
                                        // hiding the code section and showing the password
                                        // section.
                                        mDataManager.setValueToView(mTvNext, "完成");
                                        mLlCode.setVisibility(View.GONE);
                                        mLlPsd.setVisibility(View.VISIBLE);
                                    } else {
                                        ToastUtil.showToast(response.body().getMessage());
                                    }
                                }

                                @Override
                                public void onError(Response<BaseBean> response) {
                                    super.onError(response);
                                    // After a failed request the body can be null, so the server's
                                    // message is shown only when one exists. super.onError runs
                                    // first so that DialogCallback can do its own error handling.
                                    if (response.body() != null) {
                                        ToastUtil.showToast(response.body().getMessage());
                                    }
                                }
                            });
                } else {
                    if (StringUtil.isBlank(mDataManager.getValueFromView(mEtPayPsd))) {
                        ToastUtil.showToast("请输入支付密码");
                        return;
                    }
                    if (StringUtil.isBlank(mDataManager.getValueFromView(mEtConfirmPsd))) {
                        ToastUtil.showToast("请再次输入密码");
                        return;
                    }
                    // A mismatch stops here before any request, so the server never receives two
                    // different passwords.
                    if (!mDataManager.getValueFromView(mEtPayPsd).equals(mDataManager.getValueFromView(mEtConfirmPsd))) {
                        ToastUtil.showToast("两次输入的密码不一致");
                        return;
                    }

                    // Only the new password is posted; the mobile number and code checked in step
                    // one are not sent again.
                    OkGo.<BaseBean>post("https://www.shop.example/wapapi/member/updatePaymentPassword")
                            .tag(activity)
                            .params("payment_password", mDataManager.getValueFromView(mEtPayPsd))
                            .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                            }.getType()) {
                                @Override
                                public void onSuccess(Response<BaseBean> response) {
                                    if (response.body().getCode() > 0) {
                                        // The listener runs before the toast and dismiss, so the
                                        // caller learns of success even as the popup is closing.
                                        if (mListener != null) mListener.onFinish();
                                        ToastUtil.showToast(response.body().getMessage());
                                        dismiss();
                                    } else {
                                        ToastUtil.showToast(response.body().getMessage());
                                    }
                                }

                                @Override
                                public void onError(Response<BaseBean> response) {
                                    super.onError(response);
                                    if (response.body() != null) {
                                        ToastUtil.showToast(response.body().getMessage());
                                    }
                                }
                            });
                }

                break;
            case R.id.tvSendCode: // 获取验证码
                // Sending a code needs only a valid mobile number; the code field is not checked.
                if (StringUtil.isBlank(mDataManager.getValueFromView(mEtMobile))) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(mEtMobile))) {
                    ToastUtil.showToast("请输入正确的手机号");
                    return;
                }

                OkGo.<BaseBean>post("https://www.shop.example/wapapi/login/getVerificationCode")
                        .tag(activity)
                        .params("mobile", mDataManager.getValueFromView(mEtMobile))
                        .params("type", "change_pay_password")
                        .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                        }.getType()) {
                            @Override
                            public void onSuccess(Response<BaseBean> response) {
                                // The countdown starts only after a successful response, so a
                                // failed request leaves the button clickable for another try.
                                if (response.body().getCode() >= 0) {
                                    ToastUtil.showToast(response.body().getMessage());
                                    time.start();
                                } else {
                                    ToastUtil.showToast(response.body().getMessage());
                                }
                            }
                        });

                break;
        }
    }


    /**
     * 自定义类继承CountDownTimer类
     * 构造方法，第一个参数表示总时间，第二个参数表示间隔时间。
     * 意思就是 用总时间除以间隔时间 得出的是需要“调用一次onTick()”的次数
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Runs when the full 60 seconds have passed; it re-enables the button and changes its
         * label to "重新发送".
         */
        @Override //计时完毕时触发
        public void onFinish() {
            mTvSendCode.setText("重新发送");
            mTvSendCode.setClickable(true);
        }

        @Override // 计时过程显示
        public void onTick(long millisUntilFinished) {
            // Disabling the button again on every tick keeps it unclickable for the whole
            // countdown.
            mTvSendCode.setClickable(false);
            // Integer division rounds down, so 59999 ms remaining shows as "59秒后重新获取".
            mTvSendCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }
    }
}
