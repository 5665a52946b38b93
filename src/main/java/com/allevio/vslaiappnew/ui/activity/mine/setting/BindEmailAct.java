/*
 * Runs a two-step email binding screen. In step one the user proves control of a mobile number
 * with an SMS code. In step two the user enters an email address and an emailed code, which are
 * submitted to update the account email. The text of mTvNext is the only step flag: "下一步" means
 * the phone step and "完成" means the email step. The back button, the click handler and the
 * countdown timer all branch on that label, so changing the label text changes behaviour. One
 * shared TimeCount drives the resend countdown for whichever send button belongs to the current
 * step.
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

public class BindEmailAct extends BaseActivity {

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
    @Bind(R.id.etEmail)
    EditText mEtEmail;
    @Bind(R.id.etEmailCode)
    EditText mEtEmailCode;
    @Bind(R.id.tvSendEmailCode)
    TextView mTvSendEmailCode;
    /**
     * The timer runs for 60 000 ms and ticks every 1 000 ms, giving about sixty one-second
     * updates. The same instance is used by both send-code buttons.
     */
    private TimeCount time = new TimeCount(60 * 1000, 1000);

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_bind_email
        };
    }


    @Override
    protected void initializeAdvance() {
        back_baseAct.setVisibility(View.VISIBLE);
        back_baseAct.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                if (mDataManager.getValueFromView(mTvNext).equals("下一步")) {
                    finish();
                } else {
                    // cancel stops further ticks and suppresses onFinish. That is why the email
                    // button is re-enabled by hand below; otherwise a countdown interrupted here
                    // would leave it unclickable with a stale seconds label.
                    time.cancel();
                    if (!mTvSendEmailCode.isClickable()) {
                        mTvSendEmailCode.setText("重新发送");
                        mTvSendEmailCode.setClickable(true);
                    }
                    // Restoring the "下一步" label is what puts the screen back into the phone step
                    // for every other method that reads it.
                    mDataManager.setValueToView(mTvNext, "下一步");
                    mLlCode.setVisibility(View.VISIBLE);
                    mLlPsd.setVisibility(View.GONE);
                }
            }
        });
        setTitle("绑定邮箱");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs the generated binder, which fills the @Bind fields and attaches
        // the @OnClick listeners. None of the views can be used before this call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvNext, R.id.tvSendCode, R.id.tvSendEmailCode})
    public void onViewClicked(View view) {
        // All three buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.tvNext:
                // The label decides whether tvNext verifies the phone or submits the email.
                if (mDataManager.getValueFromView(mTvNext).equals("下一步")) {
                    // Checks run in a fixed order: blank number, then mobile format, then blank
                    // code. The first failure shows a toast and returns before any request is
                    // sent.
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

                    // The request is tagged with the activity so OkGo can identify it by tag.
                    // DialogCallback parses the reply into BaseBean using the TypeToken's type.
                    OkGo.<BaseBean>post("https://www.shop.example/wapapi/login/checkVerificationCode")
                            .tag(activity)
                            .params("mobile", mDataManager.getValueFromView(mEtMobile))
                            .params("verification_code", mDataManager.getValueFromView(mEtCode))
                            .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                            }.getType()) {
                                @Override
                                public void onSuccess(Response<BaseBean> response) {
                                    // A code above zero means the SMS code was accepted. The
                                    // screen then switches to the email step: the label becomes
                                    // "完成", the code panel is hidden and the email panel is shown.
                                    if (response.body().getCode() > 0) {
                                        mDataManager.setValueToView(mTvNext, "完成");
                                        mLlCode.setVisibility(View.GONE);
                                        mLlPsd.setVisibility(View.VISIBLE);
                                        // The countdown must stop here because, once the label has
                                        // flipped, any remaining ticks would start writing to
                                        // mTvSendEmailCode instead. The SMS button is also reset
                                        // so it is usable if the user goes back.
                                        time.cancel();
                                        mTvSendCode.setText("重新发送");
                                        mTvSendCode.setClickable(true);
                                    } else {
                                        ToastUtil.showToast(response.body().getMessage());
                                    }
                                }

                                @Override
                                public void onError(Response<BaseBean> response) {
                                    // The base callback's error handling runs first. The body is
                                    // checked for null because a failed request may not carry a
                                    // parsed BaseBean.
                                    super.onError(response);

                                    if (response.body() != null) {
                                        ToastUtil.showToast(response.body().getMessage());
                                    }
                                }
                            });
                } else {
                    // The email step only checks for blank fields. The email format is checked
                    // when the code is requested, not on submit.
                    if (StringUtil.isBlank(mDataManager.getValueFromView(mEtEmail))) {
                        ToastUtil.showToast("请输入邮箱号");
                        return;
                    }

                    if (StringUtil.isBlank(mDataManager.getValueFromView(mEtEmailCode))) {
                        ToastUtil.showToast("请输入邮箱验证码");
                        return;
                    }

                    OkGo.<BaseBean>post("https://www.shop.example/wapapi/member/updateEmail")
                            .tag(activity)
                            .params("email", mDataManager.getValueFromView(mEtEmail))
                            .params("email_verification", mDataManager.getValueFromView(mEtEmailCode))
                            .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                            }.getType()) {
                                @Override
                                public void onSuccess(Response<BaseBean> response) {
                                    // A positive code means the email was updated: the server
                                    // message is shown and the screen closes. Any other code shows
                                    // the message and keeps the user on the form.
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
            // The SMS code request uses the same blank and format checks as verification, plus the
            // fixed type "bind_email".
            case R.id.tvSendCode:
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
                        .params("type", "bind_email")
                        .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                        }.getType()) {
                            @Override
                            public void onSuccess(Response<BaseBean> response) {
                                // Here a code of zero or above counts as success, unlike the
                                // strictly positive check used when verifying. Starting the timer
                                // disables the button through onTick on each tick.
                                if (response.body().getCode() >= 0) {
                                    ToastUtil.showToast(response.body().getMessage());
                                    time.start();
                                } else {
                                    ToastUtil.showToast(response.body().getMessage());
                                }
                            }
                        });
                break;
            // The email code request checks blank input and then email format before posting the
            // address with the type "bind_email".
            case R.id.tvSendEmailCode:
                if (StringUtil.isBlank(mDataManager.getValueFromView(mEtEmail))) {
                    ToastUtil.showToast("请输入邮箱号");
                    return;
                }

                if (!StringUtil.isEmail(mDataManager.getValueFromView(mEtEmail))) {
                    ToastUtil.showToast("请输入正确的邮箱号");
                    return;
                }

                OkGo.<BaseBean>post("https://www.shop.example/wapapi/login/getEmailVerificationCode")
                        .tag(activity)
                        .params("email", mDataManager.getValueFromView(mEtEmail))
                        .params("type", "bind_email")
                        .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                        }.getType()) {
                            @Override
                            public void onSuccess(Response<BaseBean> response) {
                                // The same zero-or-above rule as the SMS request applies. In this
                                // step the label is "完成", so the shared timer's ticks update
                                // mTvSendEmailCode.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling on destroy stops ticks from writing to the views of a destroyed activity.
        time.cancel();
    }


    /**
     * An inner, non-static class, so the callbacks can reach the activity's views and mDataManager
     * directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // The button to restore is chosen from the current step label, not from which button
            // started the timer.
            if (mDataManager.getValueFromView(mTvNext).equals("下一步")) {
                mTvSendCode.setText("重新发送");
                mTvSendCode.setClickable(true);
            } else {
                mTvSendEmailCode.setText("重新发送");
                mTvSendEmailCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // The seconds shown use integer division and are truncated. For example, 59 600 ms
            // left shows as "59秒后重新获取". The button stays unclickable for the whole countdown.
            if (mDataManager.getValueFromView(mTvNext).equals("下一步")) {
                mTvSendCode.setClickable(false);
                mTvSendCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
            } else {
                mTvSendEmailCode.setClickable(false);
                mTvSendEmailCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

        }
    }
}
