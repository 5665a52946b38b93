/*
 * Shows whether the signed-in member has a QQ or WeChat account linked, and lets them link one. On
 * load, associationList returns two flags, and each is shown as a gray linked or red unlinked
 * label. Tapping a row starts a platform login through UMShareAPI; the profile it returns is
 * mapped to form fields and posted to oauthAppLogin. Platform results must be passed to UMShareAPI
 * through onActivityResult, so the auth listener only fires if that forwarding is kept.
 */
package com.allevio.vslaiappnew.ui.activity.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.allevio.vslaiappnew.bean.AssociationList;
import com.allevio.vslaiappnew.bean.UserBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class AssociatedAccountAct extends BaseActivity {
    @Bind(R.id.llWeiXin)
    LinearLayout mLlWeiXin;
    @Bind(R.id.llQQ)
    LinearLayout mLlQQ;
    @Bind(R.id.tvIsQp)
    TextView tvIsQp;
    @Bind(R.id.tvIsWeiXin)
    TextView tvIsWeiXin;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_associated_account
        };
    }

    /**
     * The back button and title are set before the status request is sent.
     */
    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("关联账号");
        initView();
        initData();
    }

    /**
     * The request carries no parameters; the server decides which member's links to report.
     */
    private void initData() {
        OkGo.<AssociationList>post("https://www.shop.example/wapapi/member/associationList")
                .tag(activity)
                .execute(new DialogCallback<AssociationList>(activity, new TypeToken<AssociationList>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<AssociationList> response) {
                        // A negative code leaves both labels with whatever the layout gives them.
                        if (response.body().getCode()>=0){
                            // Each platform is judged on its own: linked shows gray text and
                            // unlinked shows red, so one request can produce any mix of the two.
                            if (response.body().getData().isQq()){
                                mDataManager.setValueToView(tvIsQp,"已关联");
                                tvIsQp.setTextColor(mDataManager.getColor(R.color.text_gray));
                            }else {
                                mDataManager.setValueToView(tvIsQp,"未关联");
                                tvIsQp.setTextColor(mDataManager.getColor(R.color.red));
                            }

                            if (response.body().getData().isWechat()){
                                mDataManager.setValueToView(tvIsWeiXin,"已关联");
                                tvIsWeiXin.setTextColor(mDataManager.getColor(R.color.text_gray));
                            }else {
                                mDataManager.setValueToView(tvIsWeiXin,"未关联");
                                tvIsWeiXin.setTextColor(mDataManager.getColor(R.color.red));
                            }
                        }
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Each row passes its own platform constant, so the same authorization flow serves WeChat and
     * QQ.
     */
    @OnClick({R.id.llWeiXin, R.id.llQQ})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llWeiXin:
                authorization(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.llQQ:
                authorization(SHARE_MEDIA.QQ);
                break;
        }
    }


    /**
     * The platform is final so that the anonymous listener can capture it.
     */
    private void authorization(final SHARE_MEDIA platform) {
        UMShareAPI.get(this).getPlatformInfo(AssociatedAccountAct.this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                KLog.e("onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> s) {
                KLog.e("onComplete 授权完成");
                String uid = s.get("uid");
                String openid = s.get("openid");
                String unionid = s.get("unionid");
                String access_token = s.get("access_token");
                String refresh_token = s.get("refresh_token");
                String expires_in = s.get("expires_in");
                String name = s.get("name");
                String gender = s.get("gender");
                String iconurl = s.get("iconurl");
                KLog.e("name=" + name + ",gender=" + gender);
                Map<String, String> map = new HashMap<>();
                // WeChat adds its unionid and openid under their own keys with type "WCHAT"; every
                // other platform, which here can only be QQ, sends only type "QQLOGIN".
                if (share_media.equals(SHARE_MEDIA.WEIXIN)){
                    map.put("type","WCHAT");
                    map.put("unionid",unionid);
                    map.put("wx_openid",openid);
                }else {
                    map.put("type","QQLOGIN");
                }
                map.put("uid", uid);
                map.put("name", name);
                // The profile's gender text is turned into a numeric code: "男" becomes "1", "女"
                // becomes "2", and any other text becomes "0".
                if (gender.equals("男")) {
                    map.put("gender", "1");
                } else if (gender.equals("女")) {
                    map.put("gender", "2");
                } else {
                    map.put("gender", "0");
                }
                map.put("iconurl", iconurl);
                // The same login endpoint handles linking, keyed by the type field chosen above.
                OkGo.<UserBean>post("https://www.shop.example/wapapi/login/oauthAppLogin")
                        .tag(activity)
                        .params(map)
                        .execute(new DialogCallback<UserBean>(activity, new TypeToken<UserBean>() {
                        }.getType()) {
                            @Override
                            public void onSuccess(Response<UserBean> response) {
                                // Only code 1 closes the screen after its toast; codes 3 and 4
                                // just show the server message, other non-negative codes show
                                // nothing, and negative codes show the message.
                                if (response.body().getCode() >= 0) {
                                    switch (response.body().getCode()) {
                                        case 1:
                                            ToastUtil.showToast(response.body().getMessage());
                                            finish();
                                            break;
                                        case 3:
                                            ToastUtil.showToast(response.body().getMessage());
                                            break;
                                        case 4:
                                            ToastUtil.showToast(response.body().getMessage());
                                            break;
                                    }
                                } else {
                                    ToastUtil.showToast(response.body().getMessage());
                                }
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
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void initView() {

    }
}
