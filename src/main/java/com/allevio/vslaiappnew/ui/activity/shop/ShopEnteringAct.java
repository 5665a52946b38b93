/*
 * Shows the merchant onboarding screen. It builds one tab and one HTML fragment for each protocol
 * item the server returns, and separately fetches the current application state, which decides
 * what the apply button does. The two requests are independent and can finish in either order.
 * Until the state response arrives, status stays "apply" and link stays empty, so an early tap
 * opens the application form.
 */
package com.allevio.vslaiappnew.ui.activity.shop;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ViewPageAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.EnteringStatusBean;
import com.allevio.vslaiappnew.bean.ShopEnteringBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.views.VslViewPager;

import java.util.ArrayList;
import java.util.List;

public class ShopEnteringAct extends BaseActivity {
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    VslViewPager commonViewPager;
    @Bind(R.id.tvApply)
    TextView tvApply;
    /**
     * Replaced with the server's state by the state request, but only when that response has a
     * non-negative code.
     */
    private String status = "apply";//审核状态 apply-未申请
    /**
     * Stays empty unless the state request succeeds; it is passed to the status screen under
     * "link".
     */
    private String link = "";
    /**
     * Kept parallel with fragmentList: the title at index i labels the page at index i.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_shop_entering};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("商家入驻");
        initView();
        initData();
    }

    private void initData() {

        OkGo.<ShopEnteringBean>post("https://www.mall.example/wapapi/addons/execute/addons/shop/controller/shop/action/getShopProtocolByWap")
                .tag(activity)
                .execute(new DialogCallback<ShopEnteringBean>(activity, new TypeToken<ShopEnteringBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<ShopEnteringBean> response) {
                        // With a negative code the two lists stay empty, but the pager and tab
                        // layout below are still set up, with no pages.
                        if (response.body().getCode() >= 0) {
                            List<ShopEnteringBean.DataBean.ShopProtocolBean> shopProtocolList =
                                    response.body().getData().getShop_protocol();
                            for (ShopEnteringBean.DataBean.ShopProtocolBean shopProtocolBean : shopProtocolList) {
                                tabNames.add(shopProtocolBean.getTitle());
                                // Each fragment gets the protocol's content as an argument and
                                // renders it as HTML.
                                fragmentList.add(new ShopEnteringFragment().newInstance(shopProtocolBean.getContent()));
                            }

                        }
                        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));

                        //设置tabLayout居中显示
                        commonTabLayout.setupWithViewPager(commonViewPager);
                        // The limit equals the number of pages, so with 3 protocols all 3
                        // fragments stay alive while the user swipes between them.
                        commonViewPager.setOffscreenPageLimit(fragmentList.size());
                        // In fixed mode the tabs share the full width and do not scroll.
                        commonTabLayout.setTabMode(TabLayout.MODE_FIXED);
                    }
                });

        OkGo.<EnteringStatusBean>post("https://www.mall.example/wapapi/addons/execute/addons/shop/controller/shop/action/getApplyStateByWap")
                .tag(activity)
                .execute(new DialogCallback<EnteringStatusBean>(activity, new TypeToken<EnteringStatusBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<EnteringStatusBean> response) {
                        if (response.body().getCode() >= 0) {
                            // Any state other than "apply" relabels the button; for "apply" it
                            // keeps its label from the layout.
                            if (!response.body().getData().getStatus().equals("apply")) {
                                tvApply.setText("查看进度");
                            }
                            status = response.body().getData().getStatus();
                            link = response.body().getData().getUrl();
                        }
                    }
                });
    }

    private void initView() {

    }

    @OnClick({R.id.tvApply})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tvApply:
                // In the "apply" state the tap opens the application form. In any other state it
                // opens the status screen and passes it the state and link.
                if (status.equals("apply")) {
                    gotoActivity(EnteringApplyAct.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("applyStatus", status);
                    bundle.putString("link", link);
                    gotoActivity(EnteringStatusAct.class, bundle);
                }

                break;
        }
    }
}
