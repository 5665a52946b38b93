/*
 * Takes a recharge amount and sets up an order for it with two chained POSTs, then hands off to
 * the payment screen. A tap on the recharge button checks that the amount field is not blank, asks
 * the server for a trade number, then creates the recharge order with the amount and that number.
 * When both calls return a code of 0 or more, the amount and the order's trade number go into a
 * Bundle for RechargePayAct, and this screen closes.
 */
package com.allevio.vslaiappnew.ui.activity.mine.assets.balance;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.RechargeBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.ToastUtil;

/**
 * 充值余额
 */
public class RechargeAct extends BaseActivity {
    @Bind(R.id.tvRecharge)
    TextView mTvRecharge;
    @Bind(R.id.etMoney)
    EditText mEtMoney;
    /**
     * Trade number from the first response; it must be set before the second POST, which sends it
     * back together with the amount.
     */
    private String out_trade_no;


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_recharge};
    }

    @Override
    protected void initializeAdvance() {
        setTitle("充值余额");
        setBackBtn();
        initView();
        initData();
    }


    private void initData() {
    }

    private void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvRecharge)
    public void onViewClicked() {
        // Only a blank amount is rejected; any other text is sent to the server as typed, and the
        // field is read again at each step.
        if (StringUtil.isBlank(mDataManager.getValueFromView(mEtMoney))) {
            ToastUtil.showToast("请输入充值金额");
        } else {

            OkGo.<RechargeBean>post("https://www.shop.example/wapapi/member/recharge")
                    .tag(activity)
                    .execute(new DialogCallback<RechargeBean>(activity, new TypeToken<RechargeBean>() {
                    }.getType()) {
                        @Override
                        public void onSuccess(Response<RechargeBean> response) {
                            // A negative code ends the flow silently, with no toast and no second
                            // request.
                            if (response.body().getCode() >= 0) {
                                out_trade_no = response.body().getData().getOut_trade_no();

                                OkGo.<RechargeBean>post("https://www.shop.example/wapapi/member/createRechargeOrder")
                                        .tag(activity)
                                        .params("recharge_money", mDataManager.getValueFromView(mEtMoney))
                                        .params("out_trade_no", out_trade_no)
                                        .execute(new DialogCallback<RechargeBean>(activity, new TypeToken<RechargeBean>() {
                                        }.getType()) {
                                            @Override
                                            public void onSuccess(Response<RechargeBean> response) {
                                                if (response.body().getCode() >= 0) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("money", mDataManager.getValueFromView(mEtMoney));
                                                    // The trade number passed on comes from the second
                                                    // response, not from the stored field.
                                                    bundle.putString("out_trade_no", response.body().getData().getOut_trade_no());
                                                    gotoActivity(RechargePayAct.class, bundle);
                                                    // Finishing removes this screen, so going back from
                                                    // the payment page does not return to the amount
                                                    // entry.
                                                    finish();
                                                }
                                            }
                                        });
                            }
                        }
                    });
        }
    }


}
