/*
 * Lets the user pay a recharge order whose trade number arrives from the previous screen. On start
 * it fetches the amount due and a deadline, shows both, and counts down to the deadline. The
 * checkboxes act as a single choice that sets payType. The confirm button reads payType and
 * requests either WeChat or Alipay parameters for the same trade number, then passes them to
 * WXPayUtils or Alipay's PayTask. An Alipay 9000 result, or onResp with errCode 0, opens
 * RechargeSucceedAct and closes this screen.
 */
package com.allevio.vslaiappnew.ui.activity.mine.assets.balance;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.AliPayBean;
import com.allevio.vslaiappnew.bean.PayValueBean;
import com.allevio.vslaiappnew.bean.WChatPayBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.TimeUtils;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.utils.WXPayUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 选择充值方式
 */
public class RechargePayAct extends BaseActivity implements IWXAPIEventHandler {
    @Bind(R.id.tvPayMoney)
    TextView mTvPayMoney;
    @Bind(R.id.tvConfirmPay)
    TextView mTvConfirmPay;
    @Bind(R.id.cbWeiXin)
    CheckBox cbWeiXin;
    @Bind(R.id.cbPay)
    CheckBox cbPay;
    @Bind(R.id.cbBank)
    CheckBox cbBank;
    @Bind(R.id.tvEndTime)
    TextView tvEndTime;
    /**
     * Empty until a checkbox is tapped; with the empty value, or with "Bank", the confirm button
     * does nothing.
     */
    private String payType = "";
    private String money;
    /**
     * Trade number from the intent; every request here sends it, and it stays null if the extra is
     * missing.
     */
    private String out_trade_no;
    /**
     * Created only after the amount request succeeds, so it can still be null when the activity is
     * destroyed.
     */
    private CountDownTimer timer;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_recharge_pay};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("支付");
        initView();
        initData();
    }


    private void initView() {
        // Each extra is read only if it is present, so a missing one leaves its field at the
        // default.
        if (getIntent().hasExtra("money")) {
            money = getIntent().getStringExtra("money");
        }

        if (getIntent().hasExtra("out_trade_no")) {
            out_trade_no = getIntent().getStringExtra("out_trade_no");
        }

    }

    /**
     * The amount shown comes from the server, not from the intent's money extra.
     */
    private void initData() {
        OkGo.<PayValueBean>post("https://www.shop.example/wapapi/member/getPayValue")
                .tag(activity)
                .params("out_trade_no", out_trade_no)
                .execute(new DialogCallback<PayValueBean>(activity, new TypeToken<PayValueBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<PayValueBean> response) {
                        // Only code 1 fills the screen here, whereas the order calls accept any
                        // code of 0 or more; any other code shows the server's message.
                        if (response.body().getCode() == 1) {
                            mDataManager.setValueToView(mTvPayMoney, "￥" + response.body().getData().getPay_money());
                            mDataManager.setValueToView(mTvConfirmPay, "确认付款(￥" + response.body().getData().getPay_money() + ")");
                            // end_time is in seconds since the epoch, so it is multiplied into
                            // milliseconds for formatting.
                            mDataManager.setValueToView(tvEndTime, "请在"+ TimeUtils.millis2String(response.body().getData().getEnd_time() * 1000L)+ "前完成支付");

                            // The remaining time is computed in seconds and then scaled back up:
                            // with end_time 1,700,000,900 and a clock of 1,700,000,000 s, the
                            // local end_time is 900, and the timer runs for 900,000 ms with one
                            // tick per second.
                            long mils = System.currentTimeMillis() / 1000;
                            long end_time = response.body().getData().getEnd_time() - mils;
                            timer = new CountDownTimer(end_time*1000, 1000) {
                                @Override
                                public void onTick(final long millisUntilFinished) {
                                    // The update goes through the label's message queue; each tick
                                    // replaces the absolute deadline text with the time left,
                                    // formatted by millis2HHMMSS.
                                    tvEndTime.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mDataManager.setValueToView(tvEndTime, "请在"+ TimeUtils.millis2HHMMSS(millisUntilFinished)+"前完成支付");
                                        }
                                    });
                                }

                                @Override
                                public void onFinish() {
                                    // Final state of the label once the countdown ends; nothing
                                    // here disables the confirm button.
                                    mDataManager.setValueToView(tvEndTime,"支付过期");
                                }
                            };
                            // If the deadline has already passed, the duration is zero or
                            // negative, and CountDownTimer calls onFinish straight away.
                            timer.start();
                        } else {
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

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from posting updates to the label after this screen is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tvConfirmPay)
    public void onViewClicked() {
        // The keys must match the strings written by onViewClicked(View).
        switch (payType) {
            case "WeiXin":
                OkGo.<WChatPayBean>post("https://www.shop.example/wapapi/Member/wchatPay")
                        .tag(activity)
                        .params("out_trade_no", out_trade_no)
                        .params("type", 5)
                        .execute(new DialogCallback<WChatPayBean>(activity, new TypeToken<WChatPayBean>() {
                        }.getType()) {
                            @Override
                            public void onSuccess(com.lzy.okgo.model.Response<WChatPayBean> response) {
                                // A code of 0 or more counts as success; the six prepay fields
                                // from the server, including its sign, go unchanged into
                                // WXPayUtils.
                                if (response.body().getCode() >= 0) {
                                    String appId = response.body().getData().getAppid();
                                    String nonceStr = response.body().getData().getNoncestr();
                                    String sign = response.body().getData().getSign();
                                    String timeStamp = String.valueOf(response.body().getData().getTimestamp());
                                    String partnerId = response.body().getData().getPartnerid();
                                    String prepayId = response.body().getData().getPrepayid();
                                    new WXPayUtils.WXPayBuilder().setAppId(appId)
                                            .setPartnerId(partnerId)
                                            .setPrepayId(prepayId)
                                            .setNonceStr(nonceStr)
                                            .setTimeStamp(timeStamp)
                                            .setSign(sign)
                                            .build().toWXPayNotSign(activity, appId);
                                }
                            }
                        });
                break;
            case "Pay":
                OkGo.<AliPayBean>post("https://www.shop.example/wapapi/Member/aliPay")
                        .tag(activity)
                        .params("out_trade_no", out_trade_no)
                        .params("type", 5)
                        .execute(new DialogCallback<AliPayBean>(activity, new TypeToken<AliPayBean>() {
                        }.getType()) {
                            @Override
                            public void onSuccess(com.lzy.okgo.model.Response<AliPayBean> response) {
                                if (response.body().getCode() >= 0) {
                                    final String alipay_sign = response.body().getData();//支付宝签名订单串
                                    Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {

                                            // payV2 blocks until the payment ends, hence the
                                            // separate thread. 9000: paid, and the result page
                                            // follows as for a WeChat payment.
                                            PayTask alipay = new PayTask(activity);
                                            if ("9000".equals(alipay.payV2(alipay_sign, true).get("resultStatus"))) {
                                                // Navigation and finish are sent back to the UI
                                                // thread because this code runs on the payment
                                                // thread; any result other than 9000 leaves the user
                                                // on this screen.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        gotoActivity(RechargeSucceedAct.class);
                                                        finish();
                                                    }
                                                });
                                            }
                                        }
                                    };

                                    // 必须异步调用
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }
                            }
                        });
                break;
            // No request is made for this choice.
            case "Bank":

                break;
        }

    }

    @OnClick({R.id.cbWeiXin, R.id.cbPay, R.id.cbBank})
    public void onViewClicked(View view) {
        // Clearing all three boxes and then checking only the tapped one keeps exactly one box
        // checked, like a radio group; tapping a box that is already checked leaves it checked.
        cbWeiXin.setChecked(false);
        cbPay.setChecked(false);
        cbBank.setChecked(false);
        switch (view.getId()) {
            case R.id.cbWeiXin:
                payType = "WeiXin";
                cbWeiXin.setChecked(true);
                break;
            case R.id.cbPay:
                payType = "Pay";
                cbPay.setChecked(true);
                break;
            case R.id.cbBank:
                payType = "Bank";
                cbBank.setChecked(true);
                break;
        }
    }

    /**
     * Requests are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only responses of type 5 are handled: errCode -2 and -1 each show their own toast and
        // close the screen, 0 opens the success page, and other codes are ignored.
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case -2:
                    Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case -1:
                    Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case 0:
                    gotoActivity(RechargeSucceedAct.class);
                    finish();
                    break;
            }
        }
    }


}
