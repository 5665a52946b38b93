/*
 * Shows a member's bonus totals plus a breakdown for one of three tiers, read from the global,
 * area and team parts of the response. initView reads three intent flags, shows the row of each
 * tier whose flag is "2" and preselects the first shown tier. initData then posts to the myBonus
 * endpoint and, on a non-negative code, fills the totals and the preselected tier's figures.
 * onViewClicked lets the user switch tiers later. initView has to run before initData because
 * onSuccess reads the showCheck flags, and clicks reuse the bean that onSuccess stores.
 */
package com.allevio.vslaiappnew.ui.activity.mine.shareoutbonus;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.allevio.vslaiappnew.bean.MyBonusBean;
import com.allevio.vslaiappnew.utils.DialogCallback;

public class ShareOutBonusMoneyAct extends BaseActivity {

    @Bind(R.id.tvDetail)
    TextView mTvDetail;
    @Bind(R.id.cbCheck)
    CheckBox mCbCheck;
    @Bind(R.id.ivImg)
    ImageView mIvImg;
    @Bind(R.id.cbCheck1)
    CheckBox mCbCheck1;
    @Bind(R.id.ivImg1)
    ImageView mIvImg1;
    @Bind(R.id.cbCheck2)
    CheckBox mCbCheck2;
    @Bind(R.id.ivImg2)
    ImageView mIvImg2;
    @Bind(R.id.tvAllGrantBonus)
    TextView tvAllGrantBonus;
    @Bind(R.id.tvAllUngrantBonus)
    TextView tvAllUngrantBonus;
    @Bind(R.id.tvAllFreezeBalance)
    TextView tvAllFreezeBalance;
    @Bind(R.id.tvGrantBonus)
    TextView tvGrantBonus;
    @Bind(R.id.tvUngrantBonus)
    TextView tvUngrantBonus;
    @Bind(R.id.tvFreezeBalance)
    TextView tvFreezeBalance;
    @Bind(R.id.llCheck1)
    LinearLayout llCheck1;
    @Bind(R.id.llCheck2)
    LinearLayout llCheck2;
    @Bind(R.id.llCheck3)
    LinearLayout llCheck3;

    /**
     * The defaults are empty strings, so the equals checks in initView have a value to compare
     * when an extra is absent; only the value "2" turns a tier on.
     */
    private String isTeamAgent = "", isAreaAgent = "", isGlobalAgent = "";
    /**
     * One flag per tier (global, area, team) decides whether that tier's row is shown. Both
     * initView and onSuccess read them in the same order.
     */
    boolean showCheck1 = false, showCheck2 = false, showCheck3 = false;
    /**
     * Holds the last successful response data and stays null until onSuccess runs, which is why
     * onViewClicked checks it.
     */
    private MyBonusBean.DataBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_share_out_bonus_money};
    }

    @Override
    protected void initializeAdvance() {
        // initView runs first so the showCheck flags are set before the request callback reads
        // them.
        setBackBtn();
        setTitle("分红金额");
        initView();
        initData();
    }

    private void initView() {
        // Each extra is read only when present, so a missing one keeps its empty default.
        if (getIntent().hasExtra("isGlobal")) {
            isGlobalAgent = getIntent().getStringExtra("isGlobal");
        }
        if (getIntent().hasExtra("isArea")) {
            isAreaAgent = getIntent().getStringExtra("isArea");
        }
        if (getIntent().hasExtra("isTeam")) {
            isTeamAgent = getIntent().getStringExtra("isTeam");
        }

        // The seven branches cover every combination except all three off, and they exclude one
        // another, so at most one matches. Together they give showCheck1 = (isGlobal is "2"), and
        // likewise for area and team. Example: isGlobal "1", isArea "2", isTeam "2" matches only
        // the area-and-team branch, which sets showCheck2 and showCheck3. When no flag is "2", all
        // three stay false.
        if (isGlobalAgent.equals("2") && !isAreaAgent.equals("2") && !isTeamAgent.equals("2")) {
            showCheck1 = true;
            showCheck2 = false;
            showCheck3 = false;
        }
        if (!isGlobalAgent.equals("2") && isAreaAgent.equals("2") && !isTeamAgent.equals("2")) {
            showCheck1 = false;
            showCheck2 = true;
            showCheck3 = false;
        }
        if (!isGlobalAgent.equals("2") && !isAreaAgent.equals("2") && isTeamAgent.equals("2")) {
            showCheck1 = false;
            showCheck2 = false;
            showCheck3 = true;
        }
        if (isGlobalAgent.equals("2") && isAreaAgent.equals("2") && !isTeamAgent.equals("2")) {
            showCheck1 = true;
            showCheck2 = true;
            showCheck3 = false;
        }
        if (isGlobalAgent.equals("2") && !isAreaAgent.equals("2") && isTeamAgent.equals("2")) {
            showCheck1 = true;
            showCheck2 = false;
            showCheck3 = true;
        }
        if (!isGlobalAgent.equals("2") && isAreaAgent.equals("2") && isTeamAgent.equals("2")) {
            showCheck1 = false;
            showCheck2 = true;
            showCheck3 = true;
        }
        if (isGlobalAgent.equals("2") && isAreaAgent.equals("2") && isTeamAgent.equals("2")) {
            showCheck1 = true;
            showCheck2 = true;
            showCheck3 = true;
        }

        // Only one tier is preselected, by priority global, then area, then team. Example: with
        // showCheck2 and showCheck3 true, only mCbCheck1 is ticked and only mIvImg1 is visible.
        // When no tier is shown, no box is ticked and every marker is hidden.
        mCbCheck.setChecked(showCheck1);
        mCbCheck1.setChecked(!showCheck1 && showCheck2);
        mCbCheck2.setChecked(!showCheck1 && !showCheck2 && showCheck3);
        mIvImg.setVisibility(showCheck1 ? View.VISIBLE : View.GONE);
        mIvImg1.setVisibility((!showCheck1 && showCheck2) ? View.VISIBLE : View.GONE);
        mIvImg2.setVisibility((!showCheck1 && !showCheck2 && showCheck3) ? View.VISIBLE : View.GONE);

        // Rows are hidden independently, so any mix of the three tiers can be on screen at once.
        llCheck1.setVisibility(showCheck1 ? View.VISIBLE : View.GONE);
        llCheck2.setVisibility(showCheck2 ? View.VISIBLE : View.GONE);
        llCheck3.setVisibility(showCheck3 ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        // The request is tagged with the activity so that it can be cancelled through OkGo by that
        // tag. The type parameter is always "1".
        OkGo.<MyBonusBean>post("https://shop.example/wapapi/Member/myBonus")
                .tag(activity)
                .params("type", "1")
                .execute(new DialogCallback<MyBonusBean>(activity, new TypeToken<MyBonusBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<MyBonusBean> response) {
                        // Only a non-negative code counts as success. Otherwise no view changes
                        // and bean keeps its previous value.
                        if (response.body().getCode() >= 0) {
                            bean = response.body().getData();
                            String allGrantBonus = bean.getGrant_bonus();
                            String allUngrantBonus = bean.getUngrant_bonus();
                            String allFreezeBalance = bean.getFreezing_bonus();
                            // The tier is chosen with the same priority as the preselection in
                            // initView, so the figures match the ticked box. When no tier is
                            // shown, these three stay null.
                            String grantBonus = null, ungrantBonus = null, freezeBalance = null;
                            if (showCheck1) {
                                grantBonus = bean.getGlobal().getGrant_bonus();
                                ungrantBonus = bean.getGlobal().getUngrant_bonus();
                                freezeBalance = bean.getGlobal().getFreezing_bonus();
                            }
                            if (!showCheck1 && showCheck2) {
                                grantBonus = bean.getArea().getGrant_bonus();
                                ungrantBonus = bean.getArea().getUngrant_bonus();
                                freezeBalance = bean.getArea().getFreezing_bonus();
                            }
                            if (!showCheck1 && !showCheck2 && showCheck3) {
                                grantBonus = bean.getTeam().getGrant_bonus();
                                ungrantBonus = bean.getTeam().getUngrant_bonus();
                                freezeBalance = bean.getTeam().getFreezing_bonus();
                            }
                            // The totals come from the top level of the data, whatever tier is
                            // selected.
                            mDataManager.setValueToView(tvAllGrantBonus, "￥"+allGrantBonus);
                            mDataManager.setValueToView(tvAllUngrantBonus, "￥"+allUngrantBonus);
                            mDataManager.setValueToView(tvAllFreezeBalance, "￥"+allFreezeBalance);

                            mDataManager.setValueToView(tvGrantBonus, "￥"+grantBonus);
                            mDataManager.setValueToView(tvUngrantBonus, "￥"+ungrantBonus);
                            mDataManager.setValueToView(tvFreezeBalance, "￥"+freezeBalance);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ShareOutBonusMoneyAct$$ViewBinder and
        // attaches the click listeners.
        ButterKnife.bind(this);
    }

    /**
     * The three boxes behave as one radio group. A click ticks the clicked box, unticks the
     * others, shows only its marker image and reloads the breakdown from that tier of bean. The
     * breakdown is reloaded only once bean has been set by onSuccess.
     */
    @OnClick({R.id.tvDetail, R.id.cbCheck, R.id.cbCheck1, R.id.cbCheck2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDetail:
                // Opens the detail screen without extras, so the tier flags are not passed on.
                gotoActivity(ShareOutBonusDetailAct.class);
                break;
            case R.id.cbCheck:
                // A check box toggles itself when clicked. Forcing it back to true keeps it ticked
                // even when the box was already selected.
                mCbCheck.setChecked(true);
                mCbCheck1.setChecked(false);
                mCbCheck2.setChecked(false);
                mIvImg.setVisibility(View.VISIBLE);
                mIvImg1.setVisibility(View.GONE);
                mIvImg2.setVisibility(View.GONE);
                if (bean == null) break;
                mDataManager.setValueToView(tvGrantBonus, "￥"+bean.getGlobal().getGrant_bonus());
                mDataManager.setValueToView(tvUngrantBonus, "￥"+bean.getGlobal().getUngrant_bonus());
                mDataManager.setValueToView(tvFreezeBalance, "￥"+bean.getGlobal().getFreezing_bonus());
                break;
            case R.id.cbCheck1:
                mCbCheck.setChecked(false);
                mCbCheck1.setChecked(true);
                mCbCheck2.setChecked(false);
                mIvImg.setVisibility(View.GONE);
                mIvImg1.setVisibility(View.VISIBLE);
                mIvImg2.setVisibility(View.GONE);
                if (bean == null) break;
                mDataManager.setValueToView(tvGrantBonus, "￥"+bean.getArea().getGrant_bonus());
                mDataManager.setValueToView(tvUngrantBonus, "￥"+bean.getArea().getUngrant_bonus());
                mDataManager.setValueToView(tvFreezeBalance, "￥"+bean.getArea().getFreezing_bonus());
                break;
            case R.id.cbCheck2:
                mCbCheck.setChecked(false);
                mCbCheck1.setChecked(false);
                mCbCheck2.setChecked(true);
                mIvImg.setVisibility(View.GONE);
                mIvImg1.setVisibility(View.GONE);
                mIvImg2.setVisibility(View.VISIBLE);
                if (bean == null) break;
                mDataManager.setValueToView(tvGrantBonus, "￥"+bean.getTeam().getGrant_bonus());
                mDataManager.setValueToView(tvUngrantBonus, "￥"+bean.getTeam().getUngrant_bonus());
                mDataManager.setValueToView(tvFreezeBalance, "￥"+bean.getTeam().getFreezing_bonus());
                break;
        }
    }
}
