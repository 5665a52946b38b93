/*
 * Shows the member's usable, total and frozen balance and links to the balance history, recharge
 * and withdrawal screens. Each time the screen resumes, initData posts a balance request. On
 * success it fills the three figures and shows the withdrawal button only if the server allows
 * withdrawing. Recharge and withdrawal first check for a stored phone number and open a bind-phone
 * dialog if none is stored.
 */
package com.allevio.vslaiappnew.ui.activity.mine.assets.balance;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.BalanceBean;
import com.allevio.vslaiappnew.ui.dialog.BindPhoneDialog;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;

/**
 * 功能：余额
 */

public class BalanceAct extends BaseActivity {

    @Bind(R.id.tvRecharge)
    TextView mTvRecharge;
    @Bind(R.id.tvWithdrawal)
    TextView mTvWithdrawal;
    @Bind(R.id.tvDetail)
    TextView mTvDetail;
    @Bind(R.id.tvUsableBalance)
    TextView tvUsableBalance;
    @Bind(R.id.tvAllBalance)
    TextView tvAllBalance;
    @Bind(R.id.tvFreezeBalance)
    TextView tvFreezeBalance;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_balance};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("余额");
        initView();
    }

    //获取余额信息
    private void initData() {
        // The request is tagged with the activity, which lets OkGo match pending requests to this
        // screen. The callback parses the response body into a BalanceBean using the TypeToken.
        OkGo.<BalanceBean>post("https://www.shop.example/wapapi/member/balance").tag(activity)
                .execute(new DialogCallback<BalanceBean>(activity, new TypeToken<BalanceBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<BalanceBean> response) {
                        // A code of zero or more is treated as success. A negative code leaves the
                        // views as they were.
                        if (response.body().getCode() >= 0) {
                            mDataManager.setValueToView(tvUsableBalance,response.body().getData().getCan_use_money());
                            mDataManager.setValueToView(tvAllBalance,response.body().getData().getBalance());
                            mDataManager.setValueToView(tvFreezeBalance,response.body().getData().getFreezing_balance());
                            // Only an is_use value of 1 shows the withdrawal button. Any other
                            // value, such as 0, hides it with GONE so it takes no space in the
                            // layout.
                            if (response.body().getData().getIs_use() == 1){
                                mTvWithdrawal.setVisibility(View.VISIBLE);
                            }else {
                                mTvWithdrawal.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up by id, so it must run after super.onCreate has set up the
        // activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is fetched here rather than once at start. Returning from recharge or
        // withdrawal therefore shows the updated figures.
        initData();
    }

    @OnClick({R.id.tvDetail, R.id.tvRecharge, R.id.tvWithdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDetail://余额明细
                gotoActivity(BalanceDetailAct.class);
                break;
            case R.id.tvRecharge://充值
                // Recharge needs a bound phone number. A blank "user_tel" value opens the dialog
                // instead of the recharge screen.
                if (StringUtil.isBlank(mDataManager.readTempData("user_tel"))){
                    new BindPhoneDialog(activity).show();
                }else {
                    gotoActivity(RechargeAct.class);
                }
                break;
            case R.id.tvWithdrawal://提现
                // Withdrawal has the same phone check as recharge.
                if (StringUtil.isBlank(mDataManager.readTempData("user_tel"))){
                    new BindPhoneDialog(activity).show();
                }else {
                    gotoActivity(BalanceWithdrawalAct.class);
                }
                break;
        }
    }

    private void initView() {

    }
}
