/*
 * Shows the channel account's balance figures and routes to the top-up, withdrawal and
 * balance-detail screens. initializeAdvance sets the title and back button, then getPropertyInfo
 * posts to the balance endpoint and, on a non-negative response code, writes five amounts prefixed
 * with a currency sign into the bound text views. onClick handles three rows: top-up and
 * withdrawal first require a stored phone number and otherwise show a bind-phone dialog.
 * Withdrawal passes the displayed available balance onward, so it depends on the balance request
 * having filled that view.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.ChannelPropertyManageBean;
import com.allevio.vslaiappnew.bean.RechargeBean;
import com.allevio.vslaiappnew.ui.activity.mine.assets.balance.BalanceDetailAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.balance.BalanceWithdrawalAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.balance.RechargeAct;
import com.allevio.vslaiappnew.ui.dialog.BindPhoneDialog;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;

public class ChannelPropertyManageAct extends BaseActivity {
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_channel_property_manage};
    }
    @Bind(R.id.tvAvailableBalance)
    TextView tvAvailableBalance;
    @Bind(R.id.tvTotalBalance)
    TextView tvTotalBalance;
    @Bind(R.id.tvFreezeBalance)
    TextView tvFreezeBalance;
    @Bind(R.id.tvCumulativeProfit)
    TextView tvCumulativeProfit;
    @Bind(R.id.tvCumulativeBonus)
    TextView tvCumulativeBonus;
    /**
     * The screen chrome is set up before the balance request starts, so the request's callback
     * writes into views that are already in place.
     */
    @Override
    protected void initializeAdvance() {
        setTitle("财物管理");
        setBackBtn();
        initView();
        initData();
    }

    private void initData() {
        getPropertyInfo();
    }

    private void getPropertyInfo() {
        String url = "https://www.shop.example/wapapi/addons/execute/addons/channel/controller/channel/action/MyChannelBalance";

        // Tagging with the activity groups this request under that tag in OkGo, so requests can be
        // cancelled together by it.
        PostRequest<ChannelPropertyManageBean>
                request = OkGo.<ChannelPropertyManageBean>post(url).tag(activity);
        // The anonymous TypeToken subclass keeps the generic type at runtime, letting the callback
        // parse the JSON body into ChannelPropertyManageBean.
        request.execute(new DialogCallback<ChannelPropertyManageBean>(activity,new TypeToken<ChannelPropertyManageBean>(){}.getType()) {
            @Override
            public void onSuccess(Response<ChannelPropertyManageBean> response) {
                // A code of zero or above counts as success; a negative code leaves every view
                // unchanged and shows nothing here.
                if (response.body().getCode() >= 0) {
                    ChannelPropertyManageBean.DataBean dataBean = response.body().getData();
                    // Each value is appended to the currency sign as returned, with no rounding or
                    // formatting; e.g. a can_use_money of 12.50 is shown as ¥12.50.
                    mDataManager.setValueToView(tvAvailableBalance, "¥" + dataBean.getCan_use_money());
                    mDataManager.setValueToView(tvTotalBalance, "¥" + dataBean.getBalance());
                    mDataManager.setValueToView(tvFreezeBalance, "¥" + dataBean.getFreezing_balance());
                    mDataManager.setValueToView(tvCumulativeProfit, "¥" + dataBean.getMy_profit());
                    mDataManager.setValueToView(tvCumulativeBonus, "¥" + dataBean.getMy_bonus());
                }
            }
        });
    }

    private void initView() {


    }

    @OnClick({R.id.llRecharge, R.id.llWithdraw, R.id.llPropertyDetail})
    public void onClick(View view) {
        // One Bundle is made per click; the top-up callback captures it and fills it only after
        // its response arrives.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.llRecharge:
                // The phone number is read from temporary data under user_tel; a blank value shows
                // the bind-phone dialog and sends no request.
                if (StringUtil.isBlank(mDataManager.readTempData("user_tel"))) {
                    new BindPhoneDialog(activity).show();
                } else {
                    // Top-up first asks the server to create a recharge record; its out_trade_no
                    // is the only extra handed to RechargeAct.
                    String url = "https://www.shop.example/wapapi/member/recharge";
                    PostRequest<RechargeBean>
                            request = OkGo.<RechargeBean>post( url )
                            .tag( activity );
                    request.execute( new DialogCallback<RechargeBean>( activity, new TypeToken<RechargeBean>() {
                    }.getType() ) {
                        @Override
                        public void onSuccess(Response<RechargeBean> response) {
                            // On a negative code the user stays on this screen with no navigation
                            // and no message.
                            if (response.body().getCode() >= 0) {
                                bundle.putString("out_trade_no",response.body().getData().getOut_trade_no());
                                gotoActivity(RechargeAct.class, bundle);
                            }
                        }
                    } );
                }
                break;
            case R.id.llWithdraw:
                if (StringUtil.isBlank(mDataManager.readTempData("user_tel"))) {
                    new BindPhoneDialog(activity).show();
                } else {
                    // The value is the text read back from tvAvailableBalance, which
                    // getPropertyInfo formats with the currency sign in front, e.g. ¥12.50.
                    bundle.putString("UsableBalance", mDataManager.getValueFromView(tvAvailableBalance));
                    gotoActivity(BalanceWithdrawalAct.class, bundle);
                }
                break;
            case R.id.llPropertyDetail:
                // The detail screen needs no phone check and no extras.
                gotoActivity(BalanceDetailAct.class);
                break;
        }
    }
}
