/*
 * Edits a micro shop's name and introduction and saves them to the server. initView seeds the four
 * values from intent extras and fills the two text fields, and a confirm tap reaches onClick,
 * which calls submitShopInfo. That method posts all four values in one form, so the logo and
 * recruitment image received from the intent are sent back unchanged. On success it posts a sticky
 * refresh event, shows a toast and closes the screen.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MicroShopEditInfoAct extends BaseActivity {

    @Bind(R.id.etShopName)
    EditText etShopName;
    @Bind(R.id.etShopInfo)
    EditText etShopInfo;
    /**
     * Each value defaults to an empty string, which is what gets sent when the matching intent
     * extra is absent.
     */
    private String shopName="";
    private String shopInfo="";
    private String shopLogo="";
    private String shopRecruitment="";

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_micro_shop_edit_info};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("店铺信息");
        initView();
    }

    private void initView() {
        // Only name and introduction are shown for editing; the logo and recruitment values are
        // kept just so they can be resent.
        if (getIntent().hasExtra("shopName")){
            shopName =getIntent().getStringExtra("shopName");
            etShopName.setText(shopName);
        }
        if (getIntent().hasExtra("shopInfo")){
            shopInfo =getIntent().getStringExtra("shopInfo");
            etShopInfo.setText(shopInfo);
        }
        if (getIntent().hasExtra("shopLogo")){
            shopLogo =getIntent().getStringExtra("shopLogo");
        }
        if (getIntent().hasExtra("shopRecruitment")){
            shopRecruitment =getIntent().getStringExtra("shopRecruitment");
        }
    }

    private void submitShopInfo() {
            // A blank field keeps the value from the intent, so clearing the name box and
            // confirming resends the original name instead of an empty one.
            if (!StringUtil.isBlank(mDataManager.getValueFromView(etShopName))){
                shopName =mDataManager.getValueFromView(etShopName);
            }
            if (!StringUtil.isBlank(mDataManager.getValueFromView(etShopInfo))){
                shopInfo =mDataManager.getValueFromView(etShopInfo);
            }
        Map<String, String> params = new HashMap<>();
        params.put("microshop_name",  shopName);
        params.put("microshop_introduce",shopInfo);
        params.put("microshop_logo",shopLogo);
        params.put("shopRecruitment_logo",shopRecruitment);

        OkGo.<BaseBean>post("https://www.shop.example/index.php?s=/wapapi/addons/execute/addons/microshop/controller/microshop/action/microShopSet")
                .tag(activity)
                .params(params)
                .execute(new DialogCallback<BaseBean>(activity,new TypeToken<BaseBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        // A code of zero or above counts as success; for a negative code this
                        // handler does nothing and the screen stays open.
                        if (response.body().getCode()>=0){
                            // The event is sticky, so a subscriber that registers after this post
                            // still receives the refresh.
                            EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_MICROSHOP));
                            ToastUtil.showToast("提交成功");
                            MicroShopEditInfoAct.this.finish();
                        }
                    }
                });
    }

    @OnClick(R.id.tvConfirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                submitShopInfo();
                break;
        }
    }
}
