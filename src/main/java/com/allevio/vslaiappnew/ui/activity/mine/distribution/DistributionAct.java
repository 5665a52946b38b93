/*
 * Shows the distribution centre screen: a header with avatar, name, level, referrer and join time,
 * money totals, order, team and client counts, and six entries that open related screens.
 * initializeAdvance sets the title and back button and starts initData. initData posts to the
 * distributionCenter endpoint and, on a non-negative code, fills the bound views and stores
 * is_datum in isDatum. onViewClicked then uses isDatum to decide what the withdrawal entry does,
 * while the other entries open their screens directly.
 */
package com.allevio.vslaiappnew.ui.activity.mine.distribution;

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
import com.allevio.vslaiappnew.bean.DistributionBean;
import com.allevio.vslaiappnew.bean.DistributorApplyShowBean;
import com.allevio.vslaiappnew.ui.activity.mine.distribution.order.DistributionOrderAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.HttpImageView;

public class DistributionAct extends BaseActivity {

    @Bind(R.id.imgHead)
    HttpImageView imgHead;
    @Bind(R.id.tvWithdrawal)
    TextView mTvWithdrawal;
    @Bind(R.id.tvDetail)
    TextView mTvDetail;
    @Bind(R.id.llDistributionOrder)
    LinearLayout mLlDistributionOrder;
    @Bind(R.id.llMineTeam)
    LinearLayout mLlMineTeam;
    @Bind(R.id.llMineClient)
    LinearLayout mLlMineClient;
    @Bind(R.id.llMineQrCode)
    LinearLayout mLlMineQrCode;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvLevel)
    TextView tvLevel;
    @Bind(R.id.tvReferees)
    TextView tvReferees;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvCanCarryMoney)
    TextView tvCanCarryMoney;
    @Bind(R.id.tvSuccessWithdrawalMoney)
    TextView tvSuccessWithdrawalMoney;
    @Bind(R.id.tvTotalCommission)
    TextView tvTotalCommission;
    @Bind(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @Bind(R.id.tvTeamNumber)
    TextView tvTeamNumber;
    @Bind(R.id.tvClientNumber)
    TextView tvClientNumber;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_distribution};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("分销中心");
        initView();
        // initData is asynchronous, so isDatum keeps its default 0 until a response arrives; a
        // withdrawal tap before then takes the case-0 path and opens CommissionWithdrawalAct.
        initData();
    }

    private void initData() {
        // The request is tagged with activity so OkGo can cancel it by that tag; DialogCallback
        // parses the body into DistributionBean using the TypeToken's type.
        OkGo.<DistributionBean>post("https://www.shop.example/wapapi/addons/execute/addons/distribution/controller/distribution/action/distributionCenter")
                .tag(activity)
                .execute(new DialogCallback<DistributionBean>(activity, new TypeToken<DistributionBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<DistributionBean> response) {
                        // A code of 0 or above counts as success; any negative code only shows the
                        // server message and leaves both the views and isDatum unchanged.
                        if (response.body().getCode() >= 0) {
                            DistributionBean.DataBean data = response.body().getData();
                            imgHead.loadHeaderImage(data.getUser_headimg());
                            // Each text field falls back to a "--" placeholder when its value is
                            // null while keeping its label; a null level, for example, shows "等级:
                            // --".
                            mDataManager.setValueToView(tvName, data.getMember_name() == null ? "--" : data.getMember_name());
                            mDataManager.setValueToView(tvLevel, data.getLevel_name() == null ? "等级: --" : "等级: " + data.getLevel_name());
                            mDataManager.setValueToView(tvReferees, data.getReferee_name() == null ? "推荐人: --" : "推荐人: " + data.getReferee_name());
                            mDataManager.setValueToView(tvTime, data.getBecome_distributor_time() == null ? "加入时间:--" : "加入时间: " + data.getBecome_distributor_time());
                            // The amounts pass "0.00" and the counts pass "0" as a third argument
                            // to setValueToView, alongside the raw value from the response.
                            mDataManager.setValueToView(tvCanCarryMoney, data.getCommission(), "0.00");
                            mDataManager.setValueToView(tvSuccessWithdrawalMoney, data.getWithdrawals(), "0.00");
                            mDataManager.setValueToView(tvTotalCommission, data.getTotal_commission(), "0.00");
                            mDataManager.setValueToView(tvOrderNumber, data.getAgentordercount(), "0");
                            mDataManager.setValueToView(tvTeamNumber, data.getAgentcount(), "0");
                            mDataManager.setValueToView(tvClientNumber, data.getCustomcount(), "0");
                            // isDatum is written only on success; onViewClicked reads it when the
                            // withdrawal entry is tapped.
                            isDatum = data.getIs_datum();
                        } else {
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate assigns every @Bind field and the click handler; onSuccess
        // writes to those fields, so they have to be bound before a response arrives.
        ButterKnife.bind(this);
    }

    private void initView() {

    }

    /**
     * Holds is_datum from the last successful load, 0 until then. Values 0 and 1 open withdrawal
     * directly, 2 fetches the application form, and any other value makes the withdrawal tap do
     * nothing.
     */
    private int isDatum;

    @OnClick({R.id.tvWithdrawal, R.id.tvDetail, R.id.llDistributionOrder, R.id.llMineTeam, R.id.llMineClient, R.id.llMineQrCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvWithdrawal:
                switch (isDatum) {
                    case 0:
                    case 1:
                        gotoActivity(CommissionWithdrawalAct.class);
                        break;
                    case 2:
                        // For 2, a second request fetches the distributor application form;
                        // CompleteInfoAct opens only when the code is non-negative and the data
                        // carries a customform, and otherwise the tap ends without any message.
                        OkGo.<DistributorApplyShowBean>post("https://www.shop.example/wapapi/addons/execute/addons/distribution/controller/distribution/action/distributorApply_show")
                                .tag(activity)
                                .execute(new DialogCallback<DistributorApplyShowBean>(activity, new TypeToken<DistributorApplyShowBean>() {
                                }.getType()) {
                                    @Override
                                    public void onSuccess(Response<DistributorApplyShowBean> response) {
                                        if (response.body().getCode() >= 0) {
                                            if (response.body().getData().getCustomform() != null) {
                                                Bundle bundle = new Bundle();
                                                // The whole data object is passed as a Serializable
                                                // under the key "bean"; the receiving screen has to
                                                // use that key to read it.
                                                bundle.putSerializable("bean", response.body().getData());
                                                mDataManager.gotoActivity(CompleteInfoAct.class, bundle);
                                            }
                                        }
                                    }
                                });
                        break;
                }
                break;
            // The remaining entries ignore isDatum and open their screens unconditionally.
            case R.id.tvDetail:
                gotoActivity(DistributionCommissionAct.class);
                break;
            case R.id.llDistributionOrder:
                gotoActivity(DistributionOrderAct.class);
                break;
            case R.id.llMineTeam:
                gotoActivity(MineTeamAct.class);
                break;
            case R.id.llMineClient:
                gotoActivity(MineClientAct.class);
                break;
            case R.id.llMineQrCode:
                gotoActivity(PromoteCodeAct.class);
                break;
        }
    }

}
