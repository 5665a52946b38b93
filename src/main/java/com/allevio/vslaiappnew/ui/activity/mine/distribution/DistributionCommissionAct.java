/*
 * Shows the distribution commission summary and links to commission detail and withdrawal.
 * initializeAdvance sets the title and back button, while onResume calls initData each time the
 * activity resumes, so the amounts are fetched again after returning from another screen. A
 * non-negative code fills the five amount views; a negative one only shows the server message.
 */
package com.allevio.vslaiappnew.ui.activity.mine.distribution;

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
import com.allevio.vslaiappnew.bean.DistributionCommissionBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.ToastUtil;

public class DistributionCommissionAct extends BaseActivity {

    @Bind(R.id.tvDetail)
    TextView mTvDetail;
    @Bind(R.id.tvWithdraw)
    TextView mTvWithdraw;
    @Bind(R.id.tvCommission)
    TextView tvCommission;
    @Bind(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @Bind(R.id.tvWithdrawals)
    TextView tvWithdrawals;
    @Bind(R.id.tvFreezingCommission)
    TextView tvFreezingCommission;
    @Bind(R.id.tvApplyWithdraw)
    TextView tvApplyWithdraw;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_distribution_commission};
    }

    @Override
    protected void initializeAdvance() {
        setTitle("分销佣金");
        setBackBtn();
        initView();
    }

    private void initData() {
        OkGo.<DistributionCommissionBean>post("https://www.shop.example/wapapi/addons/execute/addons/distribution/controller/distribution/action/myCommissiona")
                .tag(activity)
                .execute(new DialogCallback<DistributionCommissionBean>(activity, new TypeToken<DistributionCommissionBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<DistributionCommissionBean> response) {
                        // Only a code of 0 or above updates the views; otherwise the values
                        // already on screen stay.
                        if (response.body().getCode() >= 0) {
                            // commission is shown as returned, while the other four amounts get a
                            // "￥" prefix by string concatenation; a total_money of "12.50", for
                            // example, shows as "￥12.50".
                            mDataManager.setValueToView(tvCommission, response.body().getData().getCommission());
                            mDataManager.setValueToView(tvTotalMoney, "￥"+response.body().getData().getTotal_money());
                            mDataManager.setValueToView(tvWithdrawals, "￥"+response.body().getData().getWithdrawals());
                            mDataManager.setValueToView(tvFreezingCommission, "￥"+response.body().getData().getFreezing_commission());
                            mDataManager.setValueToView(tvApplyWithdraw, "￥"+response.body().getData().getApply_withdraw());
                        } else {
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields have to be bound before initData's callback writes to them; onResume, which
        // starts that request, always runs after onCreate in the Android lifecycle.
        ButterKnife.bind(this);
    }

    private void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once at start keeps the totals current each time the screen
        // returns to the foreground, at the cost of one request per resume.
        initData();
    }

    @OnClick({R.id.tvDetail, R.id.tvWithdraw})
    public void onViewClicked(View view) {
        // Both entries open their screens without checking any state, unlike the withdrawal entry
        // on the distribution centre screen.
        switch (view.getId()) {
            case R.id.tvDetail:
                gotoActivity(CommissionDetailAct.class);
                break;
            case R.id.tvWithdraw:
                gotoActivity(CommissionWithdrawalAct.class);
                break;
        }
    }

}
