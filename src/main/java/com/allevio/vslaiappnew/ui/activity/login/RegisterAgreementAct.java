/*
 * Shows the registration agreement on a screen with a back button and a fixed title. It fetches
 * the agreement text once during setup and renders it as rich text into the bound view. If the
 * server reports a problem, it shows the message as a toast instead.
 */
package com.allevio.vslaiappnew.ui.activity.login;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.RegisterAgreementBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.richtext.RichText;

public class RegisterAgreementAct extends BaseActivity {

	@Bind(R.id.tvAgreement)
	RichText mTvAgreement;

	@Override
	protected int[] getLayoutResource() {
		return new int[]{R.layout.act_register_agreement};
	}

	@Override
	protected void initializeAdvance() {


		setBackBtn();
		setTitle("用户协议与隐私政策");

		// This request sends no parameters and no tag.
		OkGo.<RegisterAgreementBean>post("https://www.mall.example/wapapi/login/registerProtocol")
				.execute(new DialogCallback<RegisterAgreementBean>(activity,new TypeToken<RegisterAgreementBean>(){}.getType()) {
					@Override
					public void onSuccess(Response<RegisterAgreementBean> response) {
						// Only a strictly positive code renders the text, and code 0 falls through
						// to the toast.
						if(response.body().getCode()>0){
							mTvAgreement.setRichText(response.body().getData().getRegister_protocol());
						}else{
							ToastUtil.showToast(response.body().getMessage());
						}
					}

					@Override
					public void onError(Response<RegisterAgreementBean> response) {
						super.onError(response);
						// The body may be absent after an error, so the toast appears only when a
						// message was parsed.
						if (response.body() != null) {
							ToastUtil.showToast(response.body().getMessage());
						}
					}
				});

	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
