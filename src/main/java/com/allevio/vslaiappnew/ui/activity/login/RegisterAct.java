/*
 * Drives one screen that either registers a mobile account or resets its password, chosen by the
 * "type" intent extra. Tapping send-code validates the number, pre-checks it with the server when
 * registering, and then asks for an SMS code. The reply code to that request is kept in
 * requestCode. A reply of 0 also reveals an image-captcha row and loads its picture, and confirm
 * then requires and sends that captcha. Confirm validates the fields in a fixed order, posts a
 * register or reset request, and closes the screen on a non-negative reply. A 60-second countdown
 * keeps send-code disabled after a successful request.
 */
package com.allevio.vslaiappnew.ui.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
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
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.captchaSrcBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.HashMap;
import java.util.Map;

public class RegisterAct extends BaseActivity {

	@Bind(R.id.llAgreement)
	LinearLayout mLlAgreement;
	@Bind(R.id.tvRegisterAgreement)
	TextView mTvRegisterAgreement;//注册协议
	@Bind(R.id.tvConfirm)
	TextView mTvConfirm;//确定
	@Bind(R.id.etMobile)
	EditText mEtMobile;
	@Bind(R.id.etCode)
	EditText mEtCode;
	@Bind(R.id.tvSendCode)
	TextView mTvSendCode;
    @Bind(R.id.etPsd)
    EditText mEtPsd;
    @Bind(R.id.etConfirmPsd)
    EditText mEtConfirmPsd;
    @Bind(R.id.cbAgreement)
    CheckBox mCbAgreement;
	@Bind(R.id.etImgCode)
	EditText etImgCode;
	@Bind(R.id.ivCode)
	HttpImageView ivCode;
	@Bind(R.id.llImgCode)
	LinearLayout llImgCode;

    /**
     * Reply code of the latest verification-code request. It is also 0 before any reply, so
     * confirm asks for the image code in that state too.
     */
    private int requestCode;
    /**
     * "register" selects registration, and any other value selects password reset, for both the
     * SMS request and confirm.
     */
    private String type;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_register};
    }

    @Override
    protected void initializeAdvance() {

        initView();
        initData();

        if(getIntent().hasExtra("type")){
            type = getIntent().getStringExtra("type");
        }

        // Only registration shows the agreement row and labels the button 注册. Otherwise the row is
        // hidden and the button reads 确定.
        if(type.equals("register")){
            mLlAgreement.setVisibility(View.VISIBLE);
            mDataManager.setValueToView(mTvConfirm,"注册");
        }else{
            mLlAgreement.setVisibility(View.GONE);
            mDataManager.setValueToView(mTvConfirm,"确定");
        }
    }

    private void initData() {
        setBackBtn();
    }

    private void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching mTvSendCode after the activity is
        // gone.
        time.cancel();
    }


	@OnClick({R.id.tvRegisterAgreement, R.id.tvConfirm, R.id.tvSendCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
	        //注册协议
            case R.id.tvRegisterAgreement:
	            gotoActivity(RegisterAgreementAct.class);
                break;
	        //获取短信验证码
            case R.id.tvSendCode:
                // Blank is tested before format so each failure gets its own toast. Confirm
                // repeats both checks.
                if (StringUtil.isBlank(mDataManager.getValueFromView(mEtMobile))) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }

                if (!StringUtil.isMobile(mDataManager.getValueFromView(mEtMobile))) {
                    ToastUtil.showToast("请输入正确的手机号");
                    return;
                }

		        // params is final because the anonymous callback reads it. The same map, holding
		        // mobile and type, is passed on to getVerificationCode.
		        final Map<String, String> params = new HashMap<>();
		        params.put("mobile",mDataManager.getValueFromView(mEtMobile));
                if(type.equals("register")){
	                params.put("type","register");
	                // Registration first asks the server about the number. Code 1 or a negative
	                // code shows the message and stops, while code 0 goes on to the SMS request
	                // with type=register. Other positive codes do nothing.
	                OkGo.<BaseBean>post("https://www.mall.example/wapapi/login/mobile")
			                .tag(activity)
			                .params(params)
			                .execute(new DialogCallback<BaseBean>(activity,new TypeToken<BaseBean>(){}.getType()) {
				                @Override
				                public void onSuccess(Response<BaseBean> response) {
					                if (response.body().getCode()==1){
						                ToastUtil.showToast(response.body().getMessage());
					                }else if (response.body().getCode() == 0){
						                getVerificationCode(params);
					                }else if (response.body().getCode() < 0){
						                ToastUtil.showToast(response.body().getMessage());
					                }
				                }
		                });
                }else{
	                // Reset skips the pre-check and requests the code directly.
	                params.put("type","forget_password");
	                getVerificationCode(params);
                }

                break;
	
	        //确定
	        case R.id.tvConfirm:
		        // Checks run in order and stop at the first failure: mobile present, mobile
		        // format, SMS code, image code when requestCode is 0, password, repeat, match,
		        // length.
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
		        if (requestCode == 0 && StringUtil.isBlank(mDataManager.getValueFromView(etImgCode))) {
			        ToastUtil.showToast("请输入图片验证码");
			        return;
		        }
		        if (StringUtil.isBlank(mDataManager.getValueFromView(mEtPsd))) {
			        ToastUtil.showToast("请输入密码");
			        return;
		        }
		        if (StringUtil.isBlank(mDataManager.getValueFromView(mEtConfirmPsd))) {
			        ToastUtil.showToast("请再次输入密码");
			        return;
		        }
		        if (!mDataManager.getValueFromView(mEtPsd).equals(mDataManager.getValueFromView(mEtConfirmPsd))) {
			        ToastUtil.showToast("密码不一致");
			        return;
		        }
		        // Length is counted on the raw text: "abc12" (5) is rejected and "abc123" (6)
		        // passes.
		        if (mDataManager.getValueFromView(mEtPsd).length()<6) {
			        ToastUtil.showToast("至少需要6位数的密码");
			        return;
		        }
		        if(type.equals("register")){
			        // Agreement consent is required only when registering.
			        if(!mCbAgreement.isChecked()){
				        ToastUtil.showToast("请阅读并同意注册协议");
				        return;
			        }
			        Map<String,String> map = new HashMap<>();
			        map.put("mobile",mDataManager.getValueFromView(mEtMobile));
			        map.put("verification_code",mDataManager.getValueFromView(mEtCode));
			        map.put("password",mDataManager.getValueFromView(mEtPsd));
			        // mall_port is sent as the fixed value "5" for both register and reset.
			        map.put("mall_port","5");
			        // captcha_code is sent only when the last code reply was 0 or no reply has
			        // arrived, matching the check above.
			        if(requestCode == 0){
				        map.put("captcha_code",mDataManager.getValueFromView(etImgCode));
			        }
			        OkGo.<BaseBean>post("https://www.mall.example/wapapi/login/register")
					        .tag(activity)
					        .params(map)
					        .execute(new DialogCallback<BaseBean>(activity,new TypeToken<BaseBean>(){}.getType()) {
						        @Override
						        public void onSuccess(Response<BaseBean> response) {
							        // Any non-negative code counts as success and closes the
							        // screen. A negative code shows the server message.
							        if (response.body().getCode() >= 0) {
								        finish();
							        } else {
								        ToastUtil.showToast(response.body().getMessage());
							        }
						        }
		
						        @Override
						        public void onError(Response<BaseBean> response) {
							        super.onError(response);
							        // After an error the body may be missing, so a message is
							        // shown only when one was parsed.
							        if (response.body() != null) {
								        ToastUtil.showToast(response.body().getMessage());
							        }
						        }
					        });
		        }else{
			        // The optional captcha goes in its own map because the required fields are
			        // added one by one below.
			        Map<String,String> resetMap = new HashMap<>();
			        if(requestCode == 0){
				        resetMap.put("captcha_code",mDataManager.getValueFromView(etImgCode));
			        }
			        OkGo.<BaseBean>post("https://www.mall.example/wapapi/login/resetPassword")
					        .tag(activity)
					        .params("mobile",mDataManager.getValueFromView(mEtMobile))
					        .params("verification_code",mDataManager.getValueFromView(mEtCode))
					        .params("password",mDataManager.getValueFromView(mEtPsd))
					        .params("mall_port","5")
					        .params(resetMap)
					        .execute(new DialogCallback<BaseBean>(activity,new TypeToken<BaseBean>(){}.getType()) {
						        @Override
						        public void onSuccess(Response<BaseBean> response) {
							        if (response.body().getCode()>=0){
								        finish();
							        }else{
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
        }
    }
    
    /**
     * requestCode is stored before branching, so confirm sees it even when no SMS was sent. A
     * positive code starts the countdown. Code 0 shows the captcha row and fetches its image, and
     * a negative code shows the message.
     */
    private void getVerificationCode(Map<String,String> params){
	    OkGo.<BaseBean>post("https://www.mall.example/wapapi/login/getVerificationCode")
			    .tag(activity)
			    .params(params)
			    .execute(new DialogCallback<BaseBean>(activity,new TypeToken<BaseBean>(){}.getType()) {
				    @Override
				    public void onSuccess(Response<BaseBean> response) {
					    requestCode = response.body().getCode();
					    if (response.body().getCode() > 0) {
						    ToastUtil.showToast(response.body().getMessage());
						    time.start();
					    } else {
						    if(response.body().getCode() == 0){
							    ToastUtil.showToast(response.body().getMessage());
							    llImgCode.setVisibility(View.VISIBLE);
							    // The captcha-image request carries no parameters. The picture
							    // loads only on a non-negative code, and otherwise nothing is
							    // shown.
							    OkGo.<captchaSrcBean>post("https://www.mall.example/wapapi/login/captchaSrc")
									    .tag(activity)
									    .execute(new DialogCallback<captchaSrcBean>(activity,new TypeToken<captchaSrcBean>(){}.getType()) {
										    @Override
										    public void onSuccess(Response<captchaSrcBean> response) {
											    if (response.body().getCode()>=0){
												    ivCode.loadRectImage(response.body().getData().getCaptcha_src());
											    }
										    }
								    });
						    }else{
							    ToastUtil.showToast(response.body().getMessage());
						    }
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

	//计时器
	private TimeCount time = new TimeCount(60000, 1000);


	/**
	 * A single instance is created with the activity, so each successful send restarts the same
	 * 60000 ms timer, which ticks every 1000 ms.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// When the countdown ends, the button becomes clickable again with the label 重新发送.
			mTvSendCode.setText("重新发送");
			mTvSendCode.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Clickability is reset on every tick, keeping the button disabled for the whole
			// countdown.
			mTvSendCode.setClickable(false);
			// Integer division floors the value: 59400 ms remaining shows "59秒后重新获取".
			mTvSendCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
		}
	}

}
