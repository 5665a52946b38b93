/*
 * Signs a user in by one of three routes: a phone number with an SMS code, an account with a
 * password, or a WeChat/QQ authorization through the UMeng SDK. The radio group shows one input
 * block and records the chosen mode in codeOrPsd, and the login button reads that field to pick
 * its request. The code and password routes, and third-party result 1, store the token and the
 * login flag through mDataManager and then call getUserInfo. getUserInfo stores the profile fields
 * and only after that opens MainActivity. A 60-second TimeCount locks the send-code button once a
 * code request is accepted.
 */
package com.allevio.vslaiappnew.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.UserBean;
import com.allevio.vslaiappnew.ui.activity.MainActivity;
import com.allevio.vslaiappnew.ui.activity.mine.setting.UpdateAssociatedMobileAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {


    @Bind(R.id.rbCode)
    RadioButton mRbCode;
    @Bind(R.id.rbPsd)
    RadioButton mRbPsd;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.tvRegister)
    TextView mTvRegister;
    @Bind(R.id.tvForgetPsd)
    TextView mTvForgetPsd;
    @Bind(R.id.llCode)
    LinearLayout mLlCode;
    @Bind(R.id.llPsd)
    LinearLayout mLlPsd;
    @Bind(R.id.ivWeiXin)
    ImageView mIvWeiXin;
    @Bind(R.id.ivQQ)
    ImageView mIvQQ;

    @Bind(R.id.etMobile)
    EditText mEtMobile;
    @Bind(R.id.etCode)
    EditText mEtCode;
    @Bind(R.id.tvSendCode)
    TextView mTvSendCode;
    @Bind(R.id.tvLogin)
    TextView mTvLogin;

    @Bind(R.id.etAccount)
    EditText mEtAccount;
    @Bind(R.id.etPsd)
    EditText mEtPsd;
    /**
     * Starts as "code", so the login button takes the SMS-code route until the user picks the
     * password option. The radio-group listener is the only code that changes it.
     */
    private String codeOrPsd = "code";

    private UMShareAPI umShareAPI;

    /**
     * 60000 ms in total with a tick every 1000 ms. It is started only after the server accepts a
     * code request, and it is cancelled in onDestroy.
     */
    private TimeCount time = new TimeCount(60000, 1000);

    /**
     * Shows a toast for each stage of an authorization and logs the name and gender when it
     * completes. authorization() builds and passes its own listener instead of this one.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            ToastUtil.showToast("授权开始");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            ToastUtil.showToast("授权成功了");
            KLog.e("name" + data.get("name") + ":gender" + data.get("gender"));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.showToast("失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.showToast("取消了");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any later onTick/onFinish calls, which would otherwise keep writing to
        // mTvSendCode after the screen is destroyed.
        time.cancel();
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_login};
    }

    @Override
    protected void initializeAdvance() {
        initView();
        initData();
    }

    private void initView() {
        umShareAPI=UMShareAPI.get(activity);
    }

    private void initData() {
        setBackBtn();
        // Replaces the base back handling, so pressing the back button opens MainActivity rather
        // than only closing this screen.
        back_baseAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MainActivity.class);
            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each case shows one input block, hides the other and updates codeOrPsd, which
                // keeps the visible fields and the login route in step. Any other id changes
                // nothing.
                switch (checkedId) {
                    case R.id.rbCode:
                        mLlCode.setVisibility(View.VISIBLE);
                        mLlPsd.setVisibility(View.GONE);
                        codeOrPsd = "code";
                        break;
                    case R.id.rbPsd:
                        mLlCode.setVisibility(View.GONE);
                        mLlPsd.setVisibility(View.VISIBLE);
                        codeOrPsd = "psd";
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields are filled only by this call. Code that reads the views before it would
        // find null fields.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvSendCode, R.id.tvLogin, R.id.tvForgetPsd, R.id.tvRegister, R.id.ivWeiXin, R.id.ivQQ})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvSendCode:
                // The empty check runs before the format check, so a blank field gets the
                // enter-number prompt rather than the invalid-number one. Either failure returns
                // before any request is sent.
                if (StringUtil.isBlank(mDataManager.getValueFromView(mEtMobile))) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(mEtMobile))) {
                    ToastUtil.showToast("请输入正确的手机号");
                    return;
                }
                // Asks for a login-type SMS code for the entered number. The request is tagged
                // with the activity, and DialogCallback parses the body into BaseBean using the
                // TypeToken's type.
                OkGo.<BaseBean>post("https://www.shop.example/wapapi/login/getVerificationCode")
                        .tag(activity)
                        .params("mobile", mDataManager.getValueFromView(mEtMobile))
                        .params("type", "login")
                        .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                        }.getType()) {
                            @Override
                            public void onSuccess(Response<BaseBean> response) {
                                // Any code of 0 or more counts as accepted and starts the lock, so
                                // code 0 shows the message and starts the timer. A negative code
                                // only shows the message, and the button stays clickable.
                                if (response.body().getCode() >= 0) {
                                    ToastUtil.showToast(response.body().getMessage());
                                    time.start();
                                } else ToastUtil.showToast(response.body().getMessage());
                            }
                        });

                break;
            case R.id.tvForgetPsd:
                bundle.putString("type", "forgetPsd");
                gotoActivity(RegisterAct.class, bundle);
                break;
            case R.id.tvLogin:
                // Compared against the literal "code", so any other value of codeOrPsd takes the
                // password route.
                if (codeOrPsd.equals("code")) {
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
                    // The phone number goes in the account parameter together with the code, and
                    // mall_port is sent as "5" on both login routes.
                    OkGo.<UserBean>post("https://www.shop.example/wapapi/login")
                            .tag(activity)
                            .params("account", mDataManager.getValueFromView(mEtMobile))
                            .params("verification_code", mDataManager.getValueFromView(mEtCode))
                            .params("mall_port", "5")
                            .execute(new DialogCallback<UserBean>(activity, new TypeToken<UserBean>() {
                            }.getType()) {
                                @Override
                                public void onSuccess(Response<UserBean> response) {
                                    // Stricter than the send-code check: only a code above 0
                                    // counts as success, so a response with code 0 only shows its
                                    // message. The token, mobile and is_login are all saved before
                                    // getUserInfo is called.
                                    if (response.body().getCode() > 0) {
                                        mDataManager.saveTempData("token", response.body().getData().getUser_token());
                                        mDataManager.saveTempData("mobile", mDataManager.getValueFromView(mEtMobile));
                                        mDataManager.saveBooleanTempData("is_login", true);

                                        getUserInfo();
                                    } else ToastUtil.showToast(response.body().getMessage());
                                }

                                @Override
                                public void onError(Response<UserBean> response) {
                                    super.onError(response);
                                    // A failed response may carry no parsed body, so the server
                                    // message is shown only when a body exists. The base onError
                                    // runs first either way.
                                    if (response.body() != null) {
                                        ToastUtil.showToast(response.body().getMessage());
                                    }
                                }
                            });
                } else {
                    if (StringUtil.isBlank(mDataManager.getValueFromView(mEtAccount))) {
                        ToastUtil.showToast("请输入账号");
                        return;
                    }
                    if (StringUtil.isBlank(mDataManager.getValueFromView(mEtPsd))) {
                        ToastUtil.showToast("请输入密码");
                        return;
                    }
                    // Same endpoint as the code route, but it sends the account and password
                    // instead of the mobile and verification_code.
                    OkGo.<UserBean>post("https://www.shop.example/wapapi/login")
                            .tag(activity)
                            .params("account", mDataManager.getValueFromView(mEtAccount))
                            .params("password", mDataManager.getValueFromView(mEtPsd))
                            .params("mall_port", "5")
                            .execute(new DialogCallback<UserBean>(activity, new TypeToken<UserBean>() {
                            }.getType()) {
                                @Override
                                public void onSuccess(Response<UserBean> response) {
                                    if (response.body().getCode() > 0) {
                                        mDataManager.saveTempData("token", response.body().getData().getUser_token());
                                        // On this route the account text, which need not be a
                                        // phone number, is what gets stored under "mobile".
                                        mDataManager.saveTempData("mobile", mDataManager.getValueFromView(mEtAccount));
                                        mDataManager.saveBooleanTempData("is_login", true);
                                        getUserInfo();
                                    } else ToastUtil.showToast(response.body().getMessage());
                                }

                                @Override
                                public void onError(Response<UserBean> response) {
                                    super.onError(response);
                                    if (response.body() != null) {
                                        ToastUtil.showToast(response.body().getMessage());
                                    }
                                }
                            });
                }
                break;
            case R.id.tvRegister:
                bundle.putString("type", "register");
                gotoActivity(RegisterAct.class, bundle);
                break;
            case R.id.ivWeiXin:
                // Both icons share authorization(). Only the platform constant differs, and that
                // constant later decides the login type sent to the server.
                authorization(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ivQQ:
                authorization(SHARE_MEDIA.QQ);
                break;
        }
    }

    private void getUserInfo() {
        // Sends no explicit parameters. A code of 0 or more stores six profile fields, calls
        // removeAllActivity and then opens MainActivity. A negative code does nothing visible, and
        // the user stays on this screen.
        OkGo.<UserBean>post("https://www.shop.example/wapapi/Member/memberIndex")
                .tag(activity)
                .execute(new DialogCallback<UserBean>(activity, new TypeToken<UserBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<UserBean> response) {
                        if (response.body().getCode() >= 0) {
                            mDataManager.saveTempData("id", response.body().getData().getUid());
                            mDataManager.saveTempData("name", response.body().getData().getUsername());
                            mDataManager.saveTempData("header", response.body().getData().getMember_img());
                            mDataManager.saveTempData("rg_time", response.body().getData().getReg_time());
                            mDataManager.saveTempData("isdistributor", response.body().getData().getIsdistributor());
                            mDataManager.saveTempData("user_tel", response.body().getData().getUser_tel());

                            removeAllActivity();
                            gotoActivity(MainActivity.class);
                        }
                    }

                    @Override
                    public void onError(Response<UserBean> response) {
                        super.onError(response);
                        if(response.body() != null){
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }
                });
    }

    private void authorization(final SHARE_MEDIA platform){
        // Asks the SDK for the user's profile on the given platform, maps it to the server's
        // third-party login parameters and posts them. The platform screen's result comes back
        // through onActivityResult.
        UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                KLog.e("onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                KLog.e("onComplete 授权完成");

                // Every value is read with map.get, so a key the platform did not return becomes
                // null and is sent as such.
                String uid = map.get("uid");
                String openid = map.get("openid");
                String unionid = map.get("unionid");
                String access_token = map.get("access_token");
                String refresh_token = map.get("refresh_token");
                String expires_in = map.get("expires_in");
                String name = map.get("name");
                String gender = map.get("gender");
                String iconurl = map.get("iconurl");
                KLog.e("name="+name+",gender="+gender);
                Map<String, String> params = new HashMap<>();
                // WeChat sends type WCHAT plus unionid and wx_openid. Any other platform, QQ here,
                // sends QQLOGIN with only the shared fields.
                if(share_media.equals(SHARE_MEDIA.WEIXIN)){
                    params.put("type","WCHAT");
                    params.put("unionid",unionid);
                    params.put("wx_openid",openid);
                }else {
                    params.put("type","QQLOGIN");
                }
                params.put("uid",uid);
                params.put("name",name);
                // Maps the platform's gender text to a number: "男" gives "1", "女" gives "2", and
                // any other string gives "0".
                if(gender.equals("男")){
                    params.put("gender","1");
                }else if(gender.equals("女")){
                    params.put("gender","2");
                }else {
                    params.put("gender","0");
                }
                params.put("iconurl",iconurl);
                OkGo.<UserBean>post("https://www.shop.example/wapapi/login/oauthAppLogin")
                        .tag(activity)
                        .params(params)
                        .execute(new DialogCallback<UserBean>(activity, new TypeToken<UserBean>() {
                        }.getType()) {
                            @Override
                            public void onSuccess(Response<UserBean> response) {
                                // Among the non-negative codes, only 1 and 2 change login state.
                                // Codes 3 and 4 show the server message, any other non-negative
                                // code does nothing, and negative codes show the message.
                                if (response.body().getCode() >= 0) {
                                    switch (response.body().getCode()){
                                        case 1:
                                            // When the response carries no token, none is stored,
                                            // but is_login is still set and getUserInfo still
                                            // runs.
                                            if(response.body().getData().getUser_token()!=null){
                                                mDataManager.saveTempData("token", response.body().getData().getUser_token());
                                            }
                                            mDataManager.saveTempData("mobile", mDataManager.getValueFromView(mEtMobile));
                                            mDataManager.saveBooleanTempData("is_login", true);
                                            getUserInfo();
                                            break;
                                        // Sets is_login and closes this screen, then opens
                                        // UpdateAssociatedMobileAct with an "isLogin" extra. It
                                        // skips getUserInfo, so no profile fields are stored on
                                        // this path.
                                        case 2:
                                            //去绑定手机
                                            mDataManager.saveBooleanTempData("is_login", true);
                                            finish();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("isLogin","isLogin");
                                            gotoActivity(UpdateAssociatedMobileAct.class, bundle);
                                            break;
                                        case 3:
                                            ToastUtil.showToast(response.body().getMessage());
                                            break;
                                        case 4:
                                            ToastUtil.showToast(response.body().getMessage());
                                            break;
                                    }
                                } else ToastUtil.showToast(response.body().getMessage());
                            }
                        });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                KLog.e("onError 授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                KLog.e("onCancel 授权取消");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result of the platform's authorization screen to the SDK so it can call the
        // listener given in authorization().
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 倒计时定时器
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            // Called with 60000 and 1000, which gives a one-minute countdown that ticks once per
            // second.
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {//计时完毕时触发
            // Runs once the full duration has elapsed. It restores the resend label and makes the
            // button clickable again.
            mTvSendCode.setText("重新发送");
            mTvSendCode.setClickable(true);
        }
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // The first tick arrives right after start(), so the button becomes unclickable at
            // once. The label shows whole seconds through integer division: 42300 ms left gives
            // 42.
            mTvSendCode.setClickable(false);
            mTvSendCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }
    }
}
