/*
 * Runs the checkout screen for one order: it reads the order number from the launching intent and
 * asks the server for the amount due and the deadline. It shows the amount, the balance and a live
 * countdown, then lets the user pick one of five payment check boxes and pay with that method. The
 * selection lives in payType, which the check-box handler writes and the confirm handler reads.
 * The WeiXin and Pay options hand server-signed parameters to their SDKs, while balance payment
 * first checks or sets a pay password. A successful Pay or balance payment posts sticky refresh
 * events, closes this screen and opens the success screen.
 */
package com.allevio.vslaiappnew.ui.activity.mine.order;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.AliPayBean;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.PayValueBean;
import com.allevio.vslaiappnew.bean.WChatPayBean;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.TimeUtils;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.utils.WXPayUtils;
import com.allevio.vslaiappnew.views.popup.PopupInputPayPsw;
import com.allevio.vslaiappnew.views.popup.ponits.SetPasswordPopup;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 收银台最终页面
 */
public class CheckstandAct extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and cleared by the binder's unbind. The text views
     * are written only through mDataManager.setValueToView.
     */
    @Bind(R.id.tvPayMoney)
    TextView mTvPayMoney;
    @Bind(R.id.tvConfirmPay)
    TextView mTvConfirmPay;
    @Bind(R.id.tvBalance)
    TextView tvBalance;
    @Bind(R.id.cbWeiXin)
    CheckBox cbWeiXin;
    @Bind(R.id.cbPay)
    CheckBox cbPay;
    @Bind(R.id.cbBalance)
    CheckBox cbBalance;
    @Bind(R.id.cbBank)
    CheckBox cbBank;
    @Bind(R.id.cbCashOnDelivery)
    CheckBox cbCashOnDelivery;
    @Bind(R.id.tvTime)
    TextView tvTime;
    /**
     * Holds the chosen method as one of the five keys the check-box handler writes. Until a box is
     * tapped it matches no case, so confirming does nothing.
     */
    private String payType = "";
    /**
     * Only one timer is kept: initData cancels the previous one before fetching, so a refetch does
     * not leave two timers writing tvTime.
     */
    private CountDownTimer countDownTimer;
    /**
     * Null until the first amount request succeeds. The balance branch of the confirm handler
     * reads pay_money and the password flag from it.
     */
    private PayValueBean.DataBean mDataBean;
    /**
     * out_trade_no identifies the order in the requests this screen sends, and it is passed on to
     * the success screen.
     */
    private String out_trade_no, type;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_checkstand
        };
    }

    /**
     * initView must run before initData, because the amount request sends the out_trade_no that
     * initView reads from the intent.
     */
    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("收银台");
        initView();
        initData();
    }

    /**
     * An absent extra leaves the field null.
     */
    private void initView() {
        if (getIntent().hasExtra("out_trade_no")) {
            out_trade_no = getIntent().getStringExtra("out_trade_no");
        }
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }

    }

    /**
     * Fetches the amount due and the deadline for the order and starts the countdown. It is called
     * again after a pay password is set, which is why any running timer is cancelled first.
     */
    private void initData() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        OkGo.<PayValueBean>post("https://www.shop.example/wapapi/member/getPayValue")// 请求方式和请求url
                .tag(activity)
                .params("out_trade_no", out_trade_no)
                .execute(new DialogCallback<PayValueBean>(activity, new TypeToken<PayValueBean>() {
                }.getType()) {

                    @Override
                    public void onSuccess(Response<PayValueBean> response) {
                        // Codes below zero leave the screen as it is; any code from zero up counts
                        // as an answer.
                        if (response.body().getCode() >= 0) {
                            // A code of exactly 2 sends the user straight to the success screen
                            // and closes this one. It returns before the labels or a timer are set
                            // up.
                            if (response.body().getCode() == 2) {
                                Bundle bundle = new Bundle();
                                bundle.putString("out_trade_no", out_trade_no);
                                gotoActivity(OrderPaySucceedAct.class, bundle);
                                finish();
                                return;
                            }
                            mDataBean = response.body().getData();
                            mDataManager.setValueToView(mTvPayMoney, "￥" + mDataBean.getPay_money());
                            mDataManager.setValueToView(mTvConfirmPay, "确认付款" + "(" + mDataBean.getPay_money() + ")");
                            mDataManager.setValueToView(tvBalance, "余额:¥" + mDataBean.getBalance());
                            // The deadline is compared in whole seconds. With end_time 5900 and
                            // the clock at 5000 s, timeDiff is 900, so the timer runs for 900000
                            // ms and ticks every 1000 ms, giving about 900 label updates.
                            long nowSecond = System.currentTimeMillis() / 1000;
                            long timeDiff = mDataBean.getEnd_time() - nowSecond;
                            countDownTimer = new CountDownTimer(timeDiff * 1000, 1000) {

                                @Override
                                public void onTick(final long millisUntilFinished) {
                                    // The label update is posted to tvTime's message queue, so it
                                    // runs on the view's UI thread.
                                    tvTime.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mDataManager.setValueToView(tvTime, ("请在" + TimeUtils.millis2HHMMSS(millisUntilFinished)) + "前完成支付");
                                        }
                                    });
                                }

                                @Override
                                public void onFinish() {
                                    // When the time runs out, the countdown text is replaced by
                                    // the expired message.
                                    mDataManager.setValueToView(tvTime, "支付过期");
                                }
                            };
                            countDownTimer.start();
                        }
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and click handlers through CheckstandAct$$ViewBinder. The views
        // must already be in the content view at this point, or the required lookups fail.
        ButterKnife.bind(this);
    }

    /**
     * Pays with the method stored in payType. WeiXin and Pay ask the server for signed parameters,
     * and Balance goes through the pay password first.
     */
    @OnClick(R.id.tvConfirmPay)
    public void onViewClicked() {
        switch (payType) {
            case "WeiXin":
                // The server answers with prepay parameters that are already signed. They are
                // copied into the builder unchanged and handed to WXPayUtils, and the outcome of
                // the payment is not handled here.
                OkGo.<WChatPayBean>post("https://www.shop.example/wapapi/Member/wchatPay")// 请求方式和请求url
                        .tag(activity)
                        .params("out_trade_no", out_trade_no)
                        .params("type", 5)
                        .execute(new DialogCallback<WChatPayBean>(activity, new TypeToken<WChatPayBean>() {
                        }.getType()) {

                            @Override
                            public void onSuccess(Response<WChatPayBean> response) {
                                if (response.body().getCode() >= 0) {
                                    String appid = response.body().getData().getAppid();
                                    String noncestr = response.body().getData().getNoncestr();
                                    String sign = response.body().getData().getSign();
                                    // The timestamp arrives as a number and is turned into its
                                    // decimal string for the builder.
                                    String timestamp = String.valueOf(response.body().getData().getTimestamp());
                                    String partnerid = response.body().getData().getPartnerid();
                                    String prepayid = response.body().getData().getPrepayid();
                                    WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder().setAppId(appid)
                                            .setPartnerId(partnerid)// 商家向财付通申请的商家id
                                            .setPrepayId(prepayid)// 预支付订单
                                            .setNonceStr(noncestr)// 随机字符串,后台部分会用到
                                            .setTimeStamp(timestamp)                            //这里要注意时间戳格式 10 位，java 后台程序（long）较容易得到的是 13 位的时间戳，所以需要除以 1000 后才能给客户端使用
                                            .setSign(sign);
                                    builder.build().toWXPayNotSign(activity, appid);
                                }
                            }
                        });
                break;
            case "Pay":
                OkGo.<AliPayBean>post("https://www.shop.example/wapapi/Member/aliPay")// 请求方式和请求url
                        .tag(activity)
                        .params("out_trade_no", out_trade_no)
                        .params("type", 5)
                        .execute(new DialogCallback<AliPayBean>(activity, new TypeToken<AliPayBean>() {
                        }.getType()) {

                            @Override
                            public void onSuccess(Response<AliPayBean> response) {
                                if (response.body().getCode() >= 0) {
                                    // The data field is the whole signed order string that
                                    // PayTask.payV2 takes.
                                    final String alipay_sign = response.body().getData();
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(activity);
                                            // payV2 blocks until the user leaves the payment page,
                                            // then returns a map holding resultStatus, result and
                                            // memo. The true argument shows the SDK's loading
                                            // indicator.
                                            Map<String, String> result = alipay.payV2(alipay_sign, true);
                                            Log.e("alierror", result.get("resultStatus") + " --- " + result.get("result") + " --- " + result.get("memo"));
                                            // 9000: paid; the same steps as a balance payment follow.
                                            if ("9000".equals(result.get("resultStatus"))) {
                                                // The result is read on the worker thread, so the
                                                // events, finish and navigation are moved back to
                                                // the main thread.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Posted as sticky events, so subscribers that
                                                        // register after this screen closes still receive
                                                        // these three refreshes.
                                                        EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_GOODS_DETAIL));
                                                        EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_ORDER_LIST));
                                                        EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_MINE));
                                                        // finish only marks the activity for closing, so the
                                                        // lines after it still open the success screen.
                                                        finish();
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("out_trade_no", out_trade_no);
                                                        gotoActivity(OrderPaySucceedAct.class, bundle);
                                                    }
                                                });
                                            }
                                        }
                                    };
                                    // 必须异步调用
                                    Thread payThread = new Thread(payRunnable);
                                    // The worker thread is started and not kept; on success, its
                                    // only link back to the screen is runOnUiThread.
                                    payThread.start();

                                }
                            }
                        });
                break;
            case "Balance":
                // Before the amount has loaded there is no pay_money or password flag to use, so
                // the tap is ignored.
                if (mDataBean == null) {
                    break;
                }
                // A flag equal to "1" asks for the existing password. Any other value opens the
                // set-password popup instead of paying.
                if (mDataBean.getPay_password().equals("1")) {
                    // 输入支付密码
                    new XPopup.Builder(activity)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .autoOpenSoftInput(true)
                            .asCustom(new PopupInputPayPsw(activity)
                                    .setOnConfirmClickListener(new PopupInputPayPsw.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirm(String psw) {
                                            // Two requests run in sequence: the typed password is
                                            // checked first. The balance payment is sent only from
                                            // inside that success callback, so a rejected password
                                            // never reaches the payment request.
                                            OkGo.<BaseBean>post("https://www.shop.example/wapapi/member/check_pay_password")// 请求方式和请求url
                                                    .tag(activity)
                                                    .params("password", psw)
                                                    .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                                                    }.getType()) {

                                                        @Override
                                                        public void onSuccess(Response<BaseBean> response) {
                                                            if (response.body().getCode() >= 0) {
                                                                // 输入密码正确，请求支付
                                                                OkGo.<BaseBean>post("https://www.shop.example/wapapi/Member/balance_pay")// 请求方式和请求url
                                                                        .tag(activity)
                                                                        .params("out_trade_no", out_trade_no)
                                                                        .params("pay_money", mDataBean.getPay_money())
                                                                        .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                                                                        }.getType()) {

                                                                            @Override
                                                                            public void onSuccess(Response<BaseBean> response) {
                                                                                // Unlike the Pay path, no runOnUiThread is needed,
                                                                                // because these steps run in the request callback
                                                                                // rather than on a worker thread.
                                                                                if (response.body().getCode() >= 0) {
                                                                                    EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_GOODS_DETAIL));
                                                                                    EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_ORDER_LIST));
                                                                                    EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_MINE));
                                                                                    finish();
                                                                                    Bundle bundle = new Bundle();
                                                                                    bundle.putString("out_trade_no", out_trade_no);
                                                                                    gotoActivity(OrderPaySucceedAct.class, bundle);
                                                                                } else {
                                                                                    // A refused payment shows the server's message and
                                                                                    // leaves the screen open for another try.
                                                                                    ToastUtil.showToast(response.body().getMessage());
                                                                                }
                                                                            }
                                                                        });
                                                            } else {
                                                                // A failed password check shows the server's message
                                                                // and sends no payment.
                                                                ToastUtil.showToast(response.body().getMessage());
                                                            }
                                                        }
                                                    });
                                        }
                                    }))
                            .show();
                } else {
                    // 设置支付密码
                    new XPopup.Builder(activity)
                            .enableDrag(false)
                            .asCustom(new SetPasswordPopup(activity)
                                    .setOnFinishListener(new SetPasswordPopup.OnFinishListener() {
                                        @Override
                                        public void onFinish() {
                                            // Once a password is set, the order is fetched again,
                                            // so mDataBean is reloaded and the countdown
                                            // restarted. A later confirm then reads the reloaded
                                            // flag.
                                            initData();
                                        }
                                    }))
                            .show();
                }
                break;
            case "Bank":

                break;
            case "CashOnDelivery":

                break;
        }
    }

    /**
     * Makes the five boxes act as a single choice: all are cleared, then the tapped one is checked
     * again. A tap on cbPay, for example, leaves only cbPay checked and payType set to "Pay".
     * Tapping a box that is already checked keeps it checked, because the handler sets it back to
     * true after the box's own toggle.
     */
    @OnClick({R.id.cbWeiXin, R.id.cbPay, R.id.cbBalance, R.id.cbBank, R.id.cbCashOnDelivery})
    public void onViewClicked(View view) {
        cbWeiXin.setChecked(false);
        cbPay.setChecked(false);
        cbBalance.setChecked(false);
        cbBank.setChecked(false);
        cbCashOnDelivery.setChecked(false);
        switch (view.getId()) {
            case R.id.cbWeiXin:
                payType = "WeiXin";
                cbWeiXin.setChecked(true);
                break;
            case R.id.cbPay:
                payType = "Pay";
                cbPay.setChecked(true);
                break;
            case R.id.cbBalance:
                payType = "Balance";
                cbBalance.setChecked(true);
                break;
            case R.id.cbBank:
                payType = "Bank";
                cbBank.setChecked(true);
                break;
            case R.id.cbCashOnDelivery:
                payType = "CashOnDelivery";
                cbCashOnDelivery.setChecked(true);
                break;
        }
    }

}
