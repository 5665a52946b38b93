/*
 * Runs a two-step flow that changes the account's linked mobile number. In step one (tvNext reads
 * "下一步" and llCode is shown), the user requests and then checks a code for the current number.
 * When the check passes, tvNext becomes "完成" and llPsd is shown, and step two requests a code for
 * the new number and posts it to updateMobile, closing the screen on success. The text of mTvNext
 * is the only step marker: the back button, onViewClicked and TimeCount all compare it with "下一步".
 * A single TimeCount runs the 60-second resend countdown on whichever send button belongs to the
 * current step.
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
import com.allevio.vslaiappnew.ui.activity.MainActivity;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.ToastUtil;

public class UpdateAssociatedMobileAct extends BaseActivity {
    @Bind(R.id.tvSendCode)
    TextView mTvSendCode;
    @Bind(R.id.etCode)
    EditText mEtCode;
    @Bind(R.id.tvSendCode2)
    TextView mTvSendCode2;
    @Bind(R.id.etCode2)
    EditText mEtCode2;
    @Bind(R.id.llPsd)
    LinearLayout mLlPsd;
    @Bind(R.id.llCode)
    LinearLayout mLlCode;
    @Bind(R.id.tvNext)
    TextView mTvNext;
    @Bind(R.id.etMobile)
    EditText mEtMobile;
    @Bind(R.id.etNewMobile)
    EditText mEtNewMobile;
    /**
     * 60000 ms in total with a tick every 1000 ms. The same instance serves both send buttons, and
     * onTick picks the button from the current step.
     */
    private TimeCount time = new TimeCount(60000, 1000);//构造CountDownTimer对象
    /**
     * Stays "" unless the intent carries an "isLogin" extra. Only the exact value "isLogin"
     * changes what back does in step one.
     */
    private String isLogin = "";

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_update_associated_mobile};
    }

    @Override
    protected void initializeAdvance() {
        if (getIntent().hasExtra("isLogin")) {
            isLogin = getIntent().getStringExtra("isLogin");
        }
        back_baseAct.setVisibility(View.VISIBLE);
        back_baseAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In step one, back leaves the screen. In step two it only returns to step one.
                if (mDataManager.getValueFromView(mTvNext).equals("下一步")) {
                    // When the screen was opened with isLogin, it calls removeAllActivity and
                    // opens MainActivity instead of just finishing.
                    if (isLogin.equals("isLogin")) {
                        removeAllActivity();
                        gotoActivity(MainActivity.class);
                    } else {
                        finish();
                    }
                } else {
                    // Restoring the label is what makes every other check see step one again.
                    // CountDownTimer.cancel does not call onFinish, so both send buttons are reset
                    // here by hand, or one could stay unclickable and show stale countdown text.
                    mDataManager.setValueToView(mTvNext, "下一步");
                    mLlCode.setVisibility(View.VISIBLE);
                    mLlPsd.setVisibility(View.GONE);
                    time.cancel();
                    mTvSendCode.setText("重新发送");
                    mTvSendCode.setClickable(true);
                    mTvSendCode2.setText("重新发送");
                    mTvSendCode2.setClickable(true);
                }
            }
        });
        setTitle("修改关联手机");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call, so the prefill below must come after it.
        ButterKnife.bind(this);
        // If a stored number exists, it is shown and the field is locked, so step one can only
        // verify that number.
        if (!StringUtil.isBlank((mDataManager.readTempData("user_tel")))) {
            mEtMobile.setText(mDataManager.readTempData("user_tel"));
            mEtMobile.setEnabled(false);
        }
    }

    @OnClick({R.id.tvNext, R.id.tvSendCode, R.id.tvSendCode2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSendCode:
                // Checks run blank first, then format. Each failure shows a toast and returns
                // before any request is sent.
                if (StringUtil.isBlank(mDataManager.getValueFromView(mEtMobile))) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(mEtMobile))) {
                    ToastUtil.showToast("请输入正确的手机号");
                    return;
                }
                // The request is tagged with the activity. Type "bind_mobile" is sent both here
                // and for the new number.
                OkGo.<BaseBean>post("https://www.shop.example/wapapi/login/getVerificationCode")
                        .tag(activity)
                        .params("mobile", mDataManager.getValueFromView(mEtMobile))
                        .params("type", "bind_mobile")
                        .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                        }.getType()) {
                            @Override
                            public void onSuccess(Response<BaseBean> response) {
                                // Here any code >= 0 counts as sent, while the check and update
                                // calls below need a code > 0.
                                if (response.body().getCode() >= 0) {
                                    ToastUtil.showToast(response.body().getMessage());
                                    // The countdown starts only after the server replies, and
                                    // onTick keeps the button unclickable until onFinish.
                                    time.start();
                                } else {
                                    ToastUtil.showToast(response.body().getMessage());
                                }
                            }
                        });

                break;
            case R.id.tvNext:
                // The label decides the step: "下一步" validates the current number and code, and
                // anything else submits the new number.
                if (mDataManager.getValueFromView(mTvNext).equals("下一步")) {
                    if (StringUtil.isBlank(mDataManager.getValueFromView(mEtMobile))) {
                        ToastUtil.showToast("请输入手机号");
                        return;
                    }
                    if (!StringUtil.isMobile(mDataManager.getValueFromView(mEtMobile))) {
                        ToastUtil.showToast("请输入正确的手机号");
                        return;
                    }
                    // The code is only checked for blank here. Whether it is correct is left to
                    // the server.
                    if (StringUtil.isBlank(mDataManager.getValueFromView(mEtCode))) {
                        ToastUtil.showToast("请输入验证码");
                        return;
                    }
                    OkGo.<BaseBean>post("https://www.shop.example/wapapi/login/checkVerificationCode")
                            .tag(activity)
                            .params("mobile", mDataManager.getValueFromView(mEtMobile))
                            .params("verification_code", mDataManager.getValueFromView(mEtCode))
                            .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                            }.getType()) {

                                @Override
                                public void onSuccess(Response<BaseBean> response) {
                                    // On success the screen switches to step two and the timer
                                    // stops. tvSendCode keeps its last text until back resets it,
                                    // since cancel skips onFinish.
                                    if (response.body().getCode() > 0) {
                                        mDataManager.setValueToView(mTvNext, "完成");
                                        mLlCode.setVisibility(View.GONE);
                                        mLlPsd.setVisibility(View.VISIBLE);
                                        time.cancel();
                                    } else {
                                        ToastUtil.showToast(response.body().getMessage());
                                    }
                                }

                                @Override
                                public void onError(Response<BaseBean> response) {
                                    // The parent handles the error first. A server message is
                                    // shown only if a body was parsed, so a failure with no body
                                    // adds no toast.
                                    super.onError(response);
                                    if (response.body() != null) {
                                        ToastUtil.showToast(response.body().getMessage());
                                    }
                                }
                            });
                } else {
                    // The new number is only checked for blank here. Its format is checked only
                    // when a code is requested for it.
                    if (StringUtil.isBlank(mDataManager.getValueFromView(mEtNewMobile))) {
                        ToastUtil.showToast("请输入新手机号");
                        return;
                    }
                    if (StringUtil.isBlank(mDataManager.getValueFromView(mEtCode2))) {
                        ToastUtil.showToast("请输入验证码");
                        return;
                    }
                    OkGo.<BaseBean>post("https://www.shop.example/wapapi/member/updateMobile")
                            .tag(activity)
                            .params("mobile", mDataManager.getValueFromView(mEtNewMobile))
                            .params("verification_code", mDataManager.getValueFromView(mEtCode2))
                            .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                            }.getType()) {

                                @Override
                                public void onSuccess(Response<BaseBean> response) {
                                    // A code > 0 means the number was changed, so the message is
                                    // shown and the screen closes. Otherwise it stays open with
                                    // the message.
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
            case R.id.tvSendCode2:
                // This is the same check as tvSendCode, but it reads the new-number field.
                if (StringUtil.isBlank(mDataManager.getValueFromView(mEtNewMobile))) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(mEtNewMobile))) {
                    ToastUtil.showToast("请输入正确的手机号");
                    return;
                }
                OkGo.<BaseBean>post("https://www.shop.example/wapapi/login/getVerificationCode")
                        .tag(activity)
                        .params("mobile", mDataManager.getValueFromView(mEtNewMobile))
                        .params("type", "bind_mobile")
                        .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                        }.getType()) {
                            @Override
                            public void onSuccess(Response<BaseBean> response) {
                                if (response.body().getCode() >= 0) {
                                    ToastUtil.showToast(response.body().getMessage());
                                    // Because tvNext now reads "完成", each tick updates
                                    // mTvSendCode2 rather than mTvSendCode.
                                    time.start();
                                } else {
                                    ToastUtil.showToast(response.body().getMessage());
                                }
                            }
                        });
                break;
        }
    }

    /*
   * 定义一个倒计时的内部类
   */
    class TimeCount extends CountDownTimer {
        /**
         * For example, TimeCount(60000, 1000) counts down one minute with a callback every second.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Re-enables the send button of whichever step is showing when the time runs out, and
            // leaves the other button as it is.
            if (mDataManager.getValueFromView(mTvNext).equals("下一步")) {
                mTvSendCode.setText("重新发送");
                mTvSendCode.setClickable(true);
            } else {
                mTvSendCode2.setText("重新发送");
                mTvSendCode2.setClickable(true);
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (mDataManager.getValueFromView(mTvNext).equals("下一步")) {
                mTvSendCode.setClickable(false);
                // Integer division drops the remainder, so 45300 ms left shows "45秒后重新获取".
                mTvSendCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
            } else {
                mTvSendCode2.setClickable(false);
                mTvSendCode2.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick or finish callback writes to views after the activity is
        // destroyed.
        time.cancel();
    }
}
