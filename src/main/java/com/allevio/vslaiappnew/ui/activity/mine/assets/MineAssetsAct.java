/*
 * Shows the member's assets: balance, points, and the counts of coupons, gift vouchers and store
 * cards, all loaded from one POST request. It also opens the matching detail screen when one of
 * five rows is tapped. onCreate binds the fields and click handlers through
 * MineAssetsAct$$ViewBinder. initializeAdvance sets the title bar and starts the request. The
 * response arrives asynchronously and fills the text views through mDataManager.
 */
package com.allevio.vslaiappnew.ui.activity.mine.assets;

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
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.AssetsBean;
import com.allevio.vslaiappnew.ui.activity.mine.assets.balance.BalanceAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.coupons.CounponsAct;
import com.allevio.vslaiappnew.ui.activity.mine.consume.ConsumeListAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.ToastUtil;

/**
 * 我的资产
 */

public class MineAssetsAct extends BaseActivity {
    /**
     * These fields are set by the binder during onCreate and set back to null by its unbind.
     */
    @Bind(R.id.tvBalance)
    TextView tvBalance;
    @Bind(R.id.tvIntegral)
    TextView tvIntegral;
    @Bind(R.id.llMoney)
    LinearLayout mLlMoney;
    @Bind(R.id.llIntegral)
    LinearLayout mLlIntegral;
    @Bind(R.id.llCoupons)
    LinearLayout mLlCoupons;
    @Bind(R.id.llWithdrawal)
    LinearLayout mLlWithdrawal;
    @Bind(R.id.tvCoupNum)
    TextView tvCoupNum;
    @Bind(R.id.tvGiftNum)
    TextView tvGiftNum;
    @Bind(R.id.tvConsumerNum)
    TextView tvConsumerNum;

    @Override
    protected int[] getLayoutResource() {
        // The screen uses a single layout, so the array holds one id.
        return new int[]{R.layout.act_mine_assets};
    }

    @Override
    protected void initializeAdvance() {
        // The back button and title are set before the request starts, so the bar is ready while
        // loading.
        setBackBtn();
        setTitle("我的资产");
        initView();
        initData();
    }


    private void initData() {
        // Tagging the request with the activity lets OkGo cancel it by that tag. The TypeToken
        // gives the callback the AssetsBean type to parse the body into.
        OkGo.<AssetsBean>post("https://www.appserver.example/wapapi/member/asset")
                .tag(activity)
                .execute(new DialogCallback<AssetsBean>(activity, new TypeToken<AssetsBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<AssetsBean> response) {
                        // A code of zero or more counts as success and fills every view. A
                        // negative code, for example -1, leaves the views as they are and shows
                        // the server's message instead.
                        if (response.body().getCode() >= 0) {
                            // The balance gets a ￥ prefix. Each count gets a 张 suffix, so a
                            // coun_num of 3 displays as "3张".
                            mDataManager.setValueToView(tvBalance, "￥" + response.body().getData().getBalance());
                            mDataManager.setValueToView(tvIntegral, response.body().getData().getPoint());
                            mDataManager.setValueToView(tvCoupNum, response.body().getData().getCoun_num() + "张");
                            mDataManager.setValueToView(tvGiftNum, response.body().getData().getGiftvoucher_num() + "张");
                            mDataManager.setValueToView(tvConsumerNum, response.body().getData().getStore_card_num() + "张");

                        } else {
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<AssetsBean> response) {
                        // The parent callback handles the error first. The body is checked for
                        // null because a failed connection can leave it without one.
                        super.onError(response);
                        if (response.body() != null) {
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }
                });
    }

    private void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This wires every @Bind field and the @OnClick method through the matching ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * All five row ids share this handler. llConsumer only takes clicks and has no field.
     */
    @OnClick({R.id.llMoney, R.id.llIntegral, R.id.llCoupons, R.id.llWithdrawal, R.id.llConsumer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llMoney:
                gotoActivity(BalanceAct.class);
                break;
            case R.id.llIntegral:
                gotoActivity(IntegralAct.class);
                break;
            case R.id.llCoupons:
                gotoActivity(CounponsAct.class);
                break;
            case R.id.llWithdrawal:
                // The type "assets" is stored by WithdrawalAccountAct. There, only "Withdrawal"
                // makes tapping an account return it, so opened from here the list is for managing
                // accounts only.
                Bundle bundle = new Bundle();
                bundle.putString("type", "assets");
                gotoActivity(WithdrawalAccountAct.class, bundle);
                break;
            case R.id.llConsumer:
                gotoActivity(ConsumeListAct.class);
                break;
        }
    }
}
