/*
 * Runs a dialog that links a mobile number to the account with an SMS code. Tapping send-code
 * validates the number and asks the server whether it is registered: a reply of 1 marks it as
 * existing, and 0 reveals the password rows. In both cases it then requests a code and starts a
 * 60-second countdown. Tapping bind validates again and requires the code. It requires matching
 * passwords only when isPhoneExist is false, then requires the agreement checkbox. On success it
 * stores the returned token, posts a sticky refresh event and dismisses.
 */
package com.allevio.vslaiappnew.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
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
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.UserBean;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.ui.activity.login.RegisterAgreementAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.ScreenUtils;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 绑定手机号码
 */
public class BindPhoneDialog extends Dialog {
    /**
     * Set only by the Activity constructor; it tags each request, is passed to each DialogCallback
     * and is used in show to measure the screen.
     */
    private Activity activity;
    @Bind(R.id.etMobile)
    EditText mEtMobile;
    @Bind(R.id.etCode)
    EditText mEtCode;
    @Bind(R.id.etPassword)
    EditText etPassword;
    @Bind(R.id.etEnsurePassword)
    EditText etEnsurePassword;
    @Bind(R.id.tvSendCode)
    TextView mTvSendCode;
    @Bind(R.id.cbAgreement)
    CheckBox mCbAgreement;
    @Bind(R.id.llInputPassword)
    LinearLayout llInputPassword;
    @Bind(R.id.llInputAgain)
    LinearLayout llInputAgain;
    private DataManager mDataManager;
    /**
     * Counts down 60000 ms in 1000 ms steps, so the send-code button shows the whole seconds left
     * and stays locked for one minute.
     */
    private TimeCount time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
    /**
     * Only the mobile-check reply sets this; while it is false, bind demands a password and sends
     * it.
     */
    private boolean isPhoneExist = false;


    public BindPhoneDialog(@NonNull Activity activity) {
        super(activity, R.style.dialog);
        this.activity = activity;
    }

    /**
     * Unlike the other constructors, this one takes the caller's cancel settings and uses the
     * default dialog theme instead of R.style.dialog.
     */
    protected BindPhoneDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

    }

    public BindPhoneDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    public BindPhoneDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_phone);
        // Binding has to follow setContentView, because the lookups search the inflated layout and
        // would fail on an empty window.
        ButterKnife.bind(this);
        // mDataManager is first set here, and every click path reads its input through it.
        mDataManager = DataManager.getInstance(this.getContext());

    }

    @Override
    public void show() {
        super.show();
        this.setCanceledOnTouchOutside(false);
        // The window attributes change after super.show. The width becomes 80% of the screen
        // width, so a 1080 px screen gives (int)(1080*0.8) = 864 px, and the height wraps the
        // content.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.8);
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
    }

    /**
     * Requests an SMS code of type bind_mobile for the entered number. The countdown starts only
     * on a non-negative reply code, so a refused request leaves the button usable.
     */
    private void sendCode() {
        // 发送请求
        OkGo.<BaseBean>post("https://www.shop.example/wapapi/login/getVerificationCode")
                .tag(activity)
                .params("mobile", mDataManager.getValueFromView(mEtMobile))
                .params("type", "bind_mobile")
                .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {

                        if (response.body().getCode() >= 0) {
                            ToastUtil.showToast(response.body().getMessage());
                            time.start();
                        }
                    }
                });

    }


    @OnClick({R.id.imgClose, R.id.tvBind, R.id.tvSendCode, R.id.tvRegisterAgreement})
    public void onViewClicked(View view) {
        // The map is filled only on the bind path: first the password for a new number, then
        // mobile and verification_code once the agreement is accepted.
        Map<String, String> params = new HashMap<>();
        switch (view.getId()) {
            case R.id.imgClose:
                dismiss();
                break;
            case R.id.tvSendCode:
                if (StringUtil.isBlank(mDataManager.getValueFromView(mEtMobile))) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(mEtMobile))) {
                    ToastUtil.showToast("请输入正确的手机号");
                    return;
                }
                // Checks whether the number is already registered before any code is sent; the
                // reply decides which fields bind will require.
                OkGo.<BaseBean>post("https://www.shop.example/wapapi/login/mobile")
                        .tag(activity)
                        .params("mobile", mDataManager.getValueFromView(mEtMobile))
                        .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                        }.getType()) {
                            @Override
                            public void onSuccess(Response<BaseBean> response) {

                                // A reply of 1 means the number exists and no password is needed.
                                // A reply of 0 means a new number: the password rows are shown and
                                // bind will require both entries. A negative reply only shows the
                                // server message and sends no code.
                                if (response.body().getCode() == 1) {
                                    isPhoneExist = true;
                                    sendCode();
                                } else if (response.body().getCode() == 0) {
                                    isPhoneExist = false;
                                    llInputPassword.setVisibility(View.VISIBLE);
                                    llInputAgain.setVisibility(View.VISIBLE);
                                    sendCode();
                                } else if (response.body().getCode() < 0) {
                                    ToastUtil.showToast(response.body().getMessage());
                                }
                            }
                        });


                break;
            case R.id.tvBind:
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
                // The password rules apply only to numbers not confirmed as existing; for example,
                // after a reply of 1, bind goes straight to the agreement check.
                if (!isPhoneExist) {
                    if (StringUtil.isBlank(mDataManager.getValueFromView(etPassword))) {
                        ToastUtil.showToast("请输入登录密码");
                        return;
                    }
                    if (StringUtil.isBlank(mDataManager.getValueFromView(etEnsurePassword))) {
                        ToastUtil.showToast("请输入确认密码");
                        return;
                    }
                    // The two entries must match exactly as read, otherwise no request is sent.
                    if (mDataManager.getValueFromView(etPassword).equals(mDataManager.getValueFromView(etEnsurePassword))) {
                        params.put("password", mDataManager.getValueFromView(etPassword));
                    } else {
                        ToastUtil.showToast("两次密码输入不一致");
                        return;
                    }
                }
                // The agreement check comes last, so input errors are reported before it.
                if (mCbAgreement.isChecked()) {
                    params.put("mobile", mDataManager.getValueFromView(mEtMobile));
                    params.put("verification_code", mDataManager.getValueFromView(mEtCode));
                } else {
                    ToastUtil.showToast("请阅读并同意注册协议");
                    return;
                }
                OkGo.<UserBean>post("https://www.shop.example/wapapi/login/AssociateAccount")
                        .tag(activity)
                        .params(params)
                        .execute(new DialogCallback<UserBean>(activity, new TypeToken<UserBean>() {
                        }.getType()) {
                            @Override
                            public void onSuccess(Response<UserBean> response) {
                                if (response.body().getCode() >= 0) {
                                    // The returned user token replaces the stored one. The event
                                    // is posted sticky, so a subscriber that registers later still
                                    // receives the last REFRESH_MINE.
                                    mDataManager.saveTempData("token", response.body().getData().getUser_token());
                                    EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_MINE));
                                    ToastUtil.showToast(response.body().getMessage());

                                    dismiss();
                                } else {
                                    ToastUtil.showToast(response.body().getMessage());

                                }
                            }

                            @Override
                            public void onError(Response<UserBean> response) {
                                super.onError(response);
                            }
                        });
                break;
            case R.id.tvRegisterAgreement:
                // Opens the agreement screen through DataManager and leaves the dialog open.
                mDataManager.gotoActivity(RegisterAgreementAct.class);
                break;
        }
    }
    /**
     * Fetches the member profile and stores its uid, distributor flag and phone number; the token
     * is left untouched.
     */
    private void getUserInfo() {
        // 发送请求
        OkGo.<UserBean>post("https://www.shop.example/wapapi/Member/memberIndex")
                .tag(activity)
                .execute(new DialogCallback<UserBean>(activity, new TypeToken<UserBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<UserBean> response) {
                        if (response.body().getCode() >= 0) {

                            mDataManager.saveTempData("id", response.body().getData().getUid());
                            mDataManager.saveTempData("isdistributor", response.body().getData().getIsdistributor());
                            mDataManager.saveTempData("user_tel", response.body().getData().getUser_tel());
                        }
                    }

                    @Override
                    public void onError(Response<UserBean> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * An inner class so its callbacks can update mTvSendCode; a single instance, created with the
     * dialog, serves every send.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        /**
         * When the count reaches zero, the button is re-enabled and relabelled for another
         * request.
         */
        @Override
        public void onFinish() {// 计时完毕时触发
            mTvSendCode.setText("重新发送");
            mTvSendCode.setClickable(true);
        }

        /**
         * Runs each second, keeps the button unclickable and shows the whole seconds left; for
         * example, 45300 ms shows 45.
         */
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            mTvSendCode.setClickable(false);
            mTvSendCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }
    }
}
