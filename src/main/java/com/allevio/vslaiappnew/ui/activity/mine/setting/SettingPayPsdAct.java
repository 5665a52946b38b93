/*
 * Runs a two-step flow for setting a payment password: first the phone number and an SMS code are
 * checked by the server, then the new password is entered twice and posted. The text of mTvNext
 * records the current step ("下一步" for the code step, "完成" for the password step), and both the
 * back button and onViewClicked branch on it. mLlCode and mLlPsd are swapped to match. TimeCount
 * throttles code requests by disabling the send view for sixty seconds after each successful send.
 */
package com.allevio.vslaiappnew.ui.activity.mine.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.ToastUtil;

public class SettingPayPsdAct extends BaseActivity {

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
    TextView mTvSendCode;
    @Bind(R.id.etPayPsd)
    EditText mEtPayPsd;
    @Bind(R.id.etConfirmPsd)
    EditText mEtConfirmPsd;
    /**
     * One timer serves the whole screen: sixty seconds in one-second ticks. It is started again
     * after each successful send and cancelled in onDestroy.
     */
    private TimeCount time = new TimeCount(60000, 1000);/* 构造CountDownTimer对象 */

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_setting_pay_psd};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields are null until this call, so the phone pre-fill below must come after
        // it.
        ButterKnife.bind(this);
        // If a phone number is stored, it is filled in and locked so codes go only to that number.
        // Otherwise the user types one.
        if (!StringUtil.isBlank(mDataManager.readTempData("user_tel"))) {
            mEtMobile.setText(mDataManager.readTempData("user_tel"));
            mEtMobile.setEnabled(false);
        }
    }

    @Override
    protected void initializeAdvance() {
        back_baseAct.setVisibility(View.VISIBLE);
        back_baseAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In the code step, back closes the screen. In the password step, it returns to
                // the code step instead of leaving.
                if (mDataManager.getValueFromView(mTvNext).equals("下一步")) {
                    finish();
                } else {
                    // Resetting the label also resets the step state that onViewClicked reads.
                    mDataManager.setValueToView(mTvNext, "下一步");
                    mLlCode.setVisibility(View.VISIBLE);
                    mLlPsd.setVisibility(View.GONE);
                }
            }
        });
        setTitle("支付密码");
    }

    @OnClick({R.id.tvNext, R.id.tvSendCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNext:
                // Code step. Checks run in order (empty phone, badly formed phone, empty code),
                // and the first failure shows a toast and stops before any request.
                if (mDataManager.getValueFromView(mTvNext).equals("下一步")) {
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
                    // The screen moves to the password step only after the server accepts this
                    // mobile and code pair.
                    OkGo.<BaseBean>post("https://www.mall.example/wapapi/login/checkVerificationCode")
                            .tag(activity)
                            .params("mobile", mDataManager.getValueFromView(mEtMobile))
                            .params("verification_code", mDataManager.getValueFromView(mEtCode))
                            .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                            }.getType()) {
                                @Override
                                public void onSuccess(Response<BaseBean> response) {
                                    // A code above zero counts as accepted. Zero or a negative
                                    // code shows the server message and leaves the screen on the
                                    // code step.
                                    if (response.body().getCode() > 0) {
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
                                    // The body may be null when the request failed without a
                                    // server reply. A toast is shown only when a body exists.
                                    if (response.body() != null) {
                                        ToastUtil.showToast(response.body().getMessage());
                                    }
                                }
                            });
                } else {
                    // Password step. Both fields must be filled, equal, and at least nine
                    // characters long, checked in that order.
                    if (StringUtil.isBlank(mDataManager.getValueFromView(mEtPayPsd))) {
                        ToastUtil.showToast("请输入支付密码");
                        return;
                    }
                    if (StringUtil.isBlank(mDataManager.getValueFromView(mEtConfirmPsd))) {
                        ToastUtil.showToast("请再次输入密码");
                        return;
                    }
                    if (!mDataManager.getValueFromView(mEtPayPsd).equals(mDataManager.getValueFromView(mEtConfirmPsd))) {
                        ToastUtil.showToast("两次输入的密码不一致");
                        return;
                    }
                    // Length counts characters of the first entry. For example, "12345678" (8) is
                    // rejected and "123456789" (9) passes.
                    if (mDataManager.getValueFromView(mEtPayPsd).length() < 9) {
                        ToastUtil.showToast("支付密码至少需要9位数");
                        return;
                    }


                    // Only the password and a fixed mall_port of "5" are posted. The mobile and
                    // code checked earlier are not sent again.
                    OkGo.<BaseBean>post("https://www.mall.example/wapapi/member/updatePaymentPassword")
                            .tag(activity)
                            .params("payment_password", mDataManager.getValueFromView(mEtPayPsd))
                            .params("mall_port", "5")
                            .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                            }.getType()) {
                                @Override
                                public void onSuccess(Response<BaseBean> response) {
                                    // A code above zero shows the server message and closes the
                                    // screen. Any other code shows the message and leaves both
                                    // fields as they are.
                                    if (response.body().getCode() > 0) {
                                        ToastUtil.showToast(response.body().getMessage());
                                        finish();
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
            case R.id.tvSendCode:
                // Sending a code needs the same phone checks as the code step but not the code
                // field.
                if (StringUtil.isBlank(mDataManager.getValueFromView(mEtMobile))) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(mEtMobile))) {
                    ToastUtil.showToast("请输入正确的手机号");
                    return;
                }
                // The type "change_pay_password" is sent with the mobile. Success here is a code
                // of zero or more, unlike the above-zero test used by the other two requests.
                OkGo.<BaseBean>post("https://www.mall.example/wapapi/login/getVerificationCode")
                        .tag(activity)
                        .params("mobile", mDataManager.getValueFromView(mEtMobile))
                        .params("type", "change_pay_password")
                        .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                        }.getType()) {
                            @Override
                            public void onSuccess(Response<BaseBean> response) {
                                if (response.body().getCode() >= 0) {
                                    ToastUtil.showToast(response.body().getMessage());
                                    // The countdown starts only on success, so a rejected request
                                    // leaves the send view usable.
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
     * Inner class, so its callbacks reach mTvSendCode on the enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // After the full sixty seconds the label changes to a resend prompt and clicks are
            // accepted again.
            mTvSendCode.setText("重新发送");
            mTvSendCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Clickability is set to false on every tick, so the send view stays disabled for as
            // long as the countdown runs.
            mTvSendCode.setClickable(false);
            // Integer division floors the remaining time. For example, 45300 ms remaining shows as
            // "45秒后重新获取".
            mTvSendCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and onFinish, so the timer does not keep writing to
        // mTvSendCode after the activity is destroyed.
        time.cancel();
    }
}
