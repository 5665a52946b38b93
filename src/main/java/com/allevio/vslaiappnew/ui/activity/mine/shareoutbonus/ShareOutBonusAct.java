/*
 * Shows a member's bonus summary and which of three bonus kinds (global, area, team) are running.
 * It also offers buttons to apply for each kind or open detail screens. initData posts one request
 * and the success callback fills text views. It stores the three agent-status strings in fields,
 * then chooses one of eight layout types from the three start flags and passes it to
 * setLevelLayoutVisible. That method reads the stored statuses to show or hide rows, apply buttons
 * and separator lines. Clicks and a refresh event reuse the same statuses and rerun initData.
 */
package com.allevio.vslaiappnew.ui.activity.mine.shareoutbonus;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.BonusIndexBean;
import com.allevio.vslaiappnew.event.EventManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.views.HttpImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareOutBonusAct extends BaseActivity {
    @Bind(R.id.ivHeader)
    HttpImageView ivHeader;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.llMoney)
    LinearLayout llMoney;
    @Bind(R.id.llDetail)
    LinearLayout llDetail;
    @Bind(R.id.tvGrantBonus)
    TextView tvGrantBonus;
    @Bind(R.id.tvUngrantBonus)
    TextView tvUngrantBonus;
    @Bind(R.id.tvFreezingBonus)
    TextView tvFreezingBonus;
    @Bind(R.id.tvSingleCommonTitle)
    TextView tvSingleCommonTitle;
    @Bind(R.id.tvSingleCommonLevel)
    TextView tvSingleCommonLevel;
    @Bind(R.id.tvGlobalLevel)
    TextView tvGlobalLevel;
    @Bind(R.id.tvAreaLevel)
    TextView tvAreaLevel;
    @Bind(R.id.tvTeamLevel)
    TextView tvTeamLevel;
    @Bind(R.id.tvApplyGlobal)
    TextView tvApplyGlobal;
    @Bind(R.id.tvApplyArea)
    TextView tvApplyArea;
    @Bind(R.id.tvApplyTeam)
    TextView tvApplyTeam;
    @Bind(R.id.llApply)
    LinearLayout llApply;
    @Bind(R.id.llMultipleLevel)
    LinearLayout llMultipleLevel;
    @Bind(R.id.llSingleCommon)
    LinearLayout llSingleCommon;
    /**
     * Each constant names one combination of started bonus kinds, as the inline comments list.
     * onSuccess picks exactly one from the three start flags, and only setLevelLayoutVisible
     * consumes it.
     */
    private final int TYPE_NULL = 0;//均未开启分红
    private final int TYPE_ONLY_GLOBAL = 1;//全网分红
    private final int TYPE_ONLY_AREA = 2;//区域分红
    private final int TYPE_ONLY_TEAM = 3;//团队分红
    private final int TYPE_GLOBAL_WITH_AREA = 4;//全网分红和区域分红
    private final int TYPE_GLOBAL_WITH_TEAM = 5;//全网分红和团队分红
    private final int TYPE_AREA_WITH_TEAM = 6;//区域分红和团队分红
    private final int TYPE_ALL = 7;//全网/区域/团队
    @Bind(R.id.tvShareOutBonusMoney)
    TextView mTvShareOutBonusMoney;
    @Bind(R.id.tvShareOutBonusOrder)
    TextView mTvShareOutBonusOrder;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.line3)
    View line3;
    @Bind(R.id.line4)
    View line4;
    @Bind(R.id.rlGlobal)
    RelativeLayout mRllobal;
    @Bind(R.id.rlArea)
    RelativeLayout mRlArea;
    @Bind(R.id.rlTeam)
    RelativeLayout mRlTeam;
    /**
     * These hold the server's agent status per kind ("-1", "0", "1" or "2", as the switches in
     * onSuccess expect). They stay empty until the first successful response, so a click before
     * then passes empty strings on.
     */
    private String isTeamAgent = "";
    private String isAreaAgent = "";
    private String isGlobalAgent = "";


    @Override
    protected int[] getLayoutResource() {
        // A single layout is returned, wrapped in the array form the base class asks for.
        return new int[]{R.layout.act_share_out_bonus};
    }

    @Override
    protected void initializeAdvance() {
        // Registering here lets eventMessage receive refresh events for as long as the activity is
        // registered.
        EventManager.register(this);
        setBackBtn();
        setTitle("分红中心");
        initView();
        // Each call starts a fresh request; there is no cached state, so every refresh redraws all
        // views from the new response.
        initData();
    }

    private void initData() {
        // The request sends no parameters and is tagged with the activity, so OkGo can cancel it
        // by that tag. The TypeToken gives the callback the target type for the response body.
        OkGo.<BonusIndexBean>post("https://www.api.example/wapapi/Member/bonusIndex")
                .tag(activity)
                .execute(new DialogCallback<BonusIndexBean>(activity, new TypeToken<BonusIndexBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<BonusIndexBean> response) {
                        // Only a non-negative code updates the screen. A negative code leaves
                        // every view and every status field as it was.
                        if (response.body().getCode() >= 0) {
                            BonusIndexBean.DataBean dataBean = response.body().getData();
                            ivHeader.loadHeaderImage(dataBean.getUser_headimg());
                            mDataManager.setValueToView(tvUserName, dataBean.getMember_name());
                            mDataManager.setValueToView(tvGrantBonus, dataBean.getGrant_bonus());
                            mDataManager.setValueToView(tvUngrantBonus, dataBean.getUngrant_bonus());
                            mDataManager.setValueToView(tvFreezingBonus, dataBean.getFreezing_bonus());
                            // The statuses are stored before setLevelLayoutVisible is called
                            // below, because that method reads these fields rather than dataBean;
                            // reversing the order would lay out with the previous response's
                            // values.
                            isGlobalAgent = dataBean.getIs_global_agent();
                            isAreaAgent = dataBean.getIs_area_agent();
                            isTeamAgent = dataBean.getIs_team_agent();
                            // A level name is shown only if it is non-blank and the status is "2".
                            // Otherwise the text is "- -" in white. For example, name "Gold" with
                            // status "1" gives "- -" in white, while "Gold" with "2" gives "Gold"
                            // in black.
                            tvGlobalLevel.setText(!StringUtil.isBlank(dataBean.getGlobal_level_name())
                                    && dataBean.getIs_global_agent().equals("2") ? dataBean.getGlobal_level_name() : "- -");
                            tvGlobalLevel.setTextColor(!StringUtil.isBlank(dataBean.getGlobal_level_name())
                                    && dataBean.getIs_global_agent().equals("2") ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
                            tvAreaLevel.setText(!StringUtil.isBlank(dataBean.getArea_level_name())
                                    && dataBean.getIs_area_agent().equals("2") ? dataBean.getArea_level_name() : "- -");
                            tvAreaLevel.setTextColor(!StringUtil.isBlank(dataBean.getArea_level_name())
                                    && dataBean.getIs_area_agent().equals("2") ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
                            tvTeamLevel.setText(!StringUtil.isBlank(dataBean.getTeam_level_name())
                                    && dataBean.getIs_team_agent().equals("2") ? dataBean.getTeam_level_name() : "- -");
                            tvTeamLevel.setTextColor(!StringUtil.isBlank(dataBean.getTeam_level_name())
                                    && dataBean.getIs_team_agent().equals("2") ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
                            // The money and detail rows appear when at least one of the three
                            // statuses is "2". Three non-"2" statuses hide both rows.
                            if (isGlobalAgent.equals("2") || isAreaAgent.equals("2") || isTeamAgent.equals("2")) {
                                llMoney.setVisibility(View.VISIBLE);
                                llDetail.setVisibility(View.VISIBLE);
                            } else {
                                llMoney.setVisibility(View.GONE);
                                llDetail.setVisibility(View.GONE);
                            }
                            // The eight blocks test every on/off pattern of the three start flags,
                            // so exactly one matches and setLevelLayoutVisible runs once. Any
                            // value other than 1 counts as off. For example, global=1, area=0,
                            // team=1 matches only the block that chooses TYPE_GLOBAL_WITH_TEAM.
                            if ((dataBean.getGlobal_is_start() != 1) && (dataBean.getArea_is_start() != 1)
                                    && (dataBean.getTeam_is_start() != 1)) {
                                setLevelLayoutVisible(TYPE_NULL);
                            }
                            if ((dataBean.getGlobal_is_start() == 1) && (dataBean.getArea_is_start() != 1)
                                    && (dataBean.getTeam_is_start() != 1)) {
                                setLevelLayoutVisible(TYPE_ONLY_GLOBAL);
                                // The single-row title and level are only filled in the three
                                // one-kind branches. In the multi-kind branches they are left as
                                // they were, since that row is hidden there.
                                tvSingleCommonTitle.setText("全球分红 : ");
                                // "- -" appears only when the name is blank and the status is not
                                // "2". A non-blank name is shown whatever the status, so name
                                // "Gold" with status "0" still shows "Gold".
                                tvSingleCommonLevel.setText(StringUtil.isBlank(dataBean.getGlobal_level_name())
                                        && !dataBean.getIs_global_agent().equals("2") ? "- -" : dataBean.getGlobal_level_name());
                                // Unlike the text, the colour depends only on whether the name is
                                // blank: white if blank, otherwise distribution_name.
                                tvSingleCommonLevel.setTextColor(StringUtil.isBlank(dataBean.getGlobal_level_name())
                                        ? getResources().getColor(R.color.white) : getResources().getColor(R.color.distribution_name));
                            }
                            if ((dataBean.getGlobal_is_start() != 1) && (dataBean.getArea_is_start() == 1)
                                    && (dataBean.getTeam_is_start() != 1)) {
                                setLevelLayoutVisible(TYPE_ONLY_AREA);
                                tvSingleCommonTitle.setText("区域分红 : ");
                                tvSingleCommonLevel.setText(StringUtil.isBlank(dataBean.getArea_level_name())
                                        && !dataBean.getIs_area_agent().equals("2") ? "- -" : dataBean.getArea_level_name());
                                tvSingleCommonLevel.setTextColor(StringUtil.isBlank(dataBean.getArea_level_name())
                                        ? getResources().getColor(R.color.white) : getResources().getColor(R.color.distribution_name));
                            }
                            if ((dataBean.getGlobal_is_start() != 1) && (dataBean.getArea_is_start() != 1)
                                    && (dataBean.getTeam_is_start() == 1)) {
                                setLevelLayoutVisible(TYPE_ONLY_TEAM);
                                tvSingleCommonTitle.setText("团队分红 : ");
                                tvSingleCommonLevel.setText(StringUtil.isBlank(dataBean.getTeam_level_name())
                                        && !dataBean.getIs_team_agent().equals("2") ? "- -" : dataBean.getTeam_level_name());
                                tvSingleCommonLevel.setTextColor(StringUtil.isBlank(dataBean.getTeam_level_name())
                                        ? getResources().getColor(R.color.white) : getResources().getColor(R.color.distribution_name));
                            }
                            if ((dataBean.getGlobal_is_start() == 1) && (dataBean.getArea_is_start() == 1)
                                    && (dataBean.getTeam_is_start() != 1)) {
                                setLevelLayoutVisible(TYPE_GLOBAL_WITH_AREA);
                            }
                            if ((dataBean.getGlobal_is_start() == 1) && (dataBean.getArea_is_start() != 1)
                                    && (dataBean.getTeam_is_start() == 1)) {
                                setLevelLayoutVisible(TYPE_GLOBAL_WITH_TEAM);
                            }
                            if ((dataBean.getGlobal_is_start() != 1) && (dataBean.getArea_is_start() == 1)
                                    && (dataBean.getTeam_is_start() == 1)) {
                                setLevelLayoutVisible(TYPE_AREA_WITH_TEAM);
                            }
                            if ((dataBean.getGlobal_is_start() == 1) && (dataBean.getArea_is_start() == 1)
                                    && (dataBean.getTeam_is_start() == 1)) {
                                setLevelLayoutVisible(TYPE_ALL);
                            }
                            // Statuses "-1" and "0" share the apply label, "1" gets the
                            // under-review label and "2" the already-granted label. Any other
                            // value, including the initial empty string, leaves the button text
                            // unchanged.
                            switch (isGlobalAgent) {
                                case "-1":
                                case "0":
                                    tvApplyGlobal.setText("申请全球股东");
                                    break;
                                case "1":
                                    tvApplyGlobal.setText("全球股东审核中");
                                    break;
                                case "2":
                                    tvApplyGlobal.setText("已成为全球股东");
                                    break;
                            }

                            switch (isAreaAgent) {
                                case "-1":
                                case "0":
                                    tvApplyArea.setText("申请区域代理");
                                    break;
                                case "1":
                                    tvApplyArea.setText("区域代理审核中");
                                    break;
                                case "2":
                                    tvApplyArea.setText("已成为区域代理");
                                    break;
                            }

                            switch (isTeamAgent) {
                                case "-1":
                                case "0":
                                    tvApplyTeam.setText("申请团队队长");
                                    break;
                                case "1":
                                    tvApplyTeam.setText("团队队长审核中");
                                    break;
                                case "2":
                                    tvApplyTeam.setText("已成为团队队长");
                                    break;
                            }

                        }
                    }
                });
    }

    /**
     * Switches the level area between hidden, a single row and the multi-row block, based on the
     * type chosen in onSuccess. Within the area, an apply button is hidden when its status is "2".
     * Separator lines are toggled so they follow the visible rows and buttons.
     */
    private void setLevelLayoutVisible(int type) {
        llApply.setVisibility(View.VISIBLE);
        switch (type) {
            // Only this case hides llApply; it is set visible above for every other case.
            case TYPE_NULL:
                llMultipleLevel.setVisibility(View.GONE);
                llSingleCommon.setVisibility(View.GONE);
                llApply.setVisibility(View.GONE);
                break;
            // The three one-kind cases show llSingleCommon and at most that kind's apply button,
            // and hide line3 and line4. They do not touch the multi-row views or line1 and line2,
            // which sit in the hidden llMultipleLevel block.
            case TYPE_ONLY_GLOBAL:
                llMultipleLevel.setVisibility(View.GONE);
                llSingleCommon.setVisibility(View.VISIBLE);
                tvApplyGlobal.setVisibility(isGlobalAgent.equals("2") ? View.GONE : View.VISIBLE);
                tvApplyArea.setVisibility(View.GONE);
                tvApplyTeam.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
                break;
            case TYPE_ONLY_AREA:
                llMultipleLevel.setVisibility(View.GONE);
                llSingleCommon.setVisibility(View.VISIBLE);
                tvApplyGlobal.setVisibility(View.GONE);
                tvApplyArea.setVisibility(isAreaAgent.equals("2") ? View.GONE : View.VISIBLE);
                tvApplyTeam.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
                break;
            case TYPE_ONLY_TEAM:
                llMultipleLevel.setVisibility(View.GONE);
                llSingleCommon.setVisibility(View.VISIBLE);
                tvApplyGlobal.setVisibility(View.GONE);
                tvApplyArea.setVisibility(View.GONE);
                tvApplyTeam.setVisibility(isTeamAgent.equals("2") ? View.GONE : View.VISIBLE);
                line3.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
                break;
            // In two-kind cases the separator between the two apply buttons is visible only when
            // neither status is "2". For example, global "0" and area "2" hides line3, because
            // only the global button remains.
            case TYPE_GLOBAL_WITH_AREA:
                llMultipleLevel.setVisibility(View.VISIBLE);
                llSingleCommon.setVisibility(View.GONE);
                mRllobal.setVisibility(View.VISIBLE);
                mRlArea.setVisibility(View.VISIBLE);
                mRlTeam.setVisibility(View.GONE);
                tvApplyGlobal.setVisibility(isGlobalAgent.equals("2") ? View.GONE : View.VISIBLE);
                tvApplyArea.setVisibility(isAreaAgent.equals("2") ? View.GONE : View.VISIBLE);
                tvApplyTeam.setVisibility(View.GONE);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                line3.setVisibility((isGlobalAgent.equals("2") || isAreaAgent.equals("2")) ? View.GONE : View.VISIBLE);
                line4.setVisibility(View.GONE);
                break;
            case TYPE_GLOBAL_WITH_TEAM:
                llMultipleLevel.setVisibility(View.VISIBLE);
                llSingleCommon.setVisibility(View.GONE);
                mRllobal.setVisibility(View.VISIBLE);
                mRlArea.setVisibility(View.GONE);
                mRlTeam.setVisibility(View.VISIBLE);
                tvApplyGlobal.setVisibility(isGlobalAgent.equals("2") ? View.GONE : View.VISIBLE);
                tvApplyArea.setVisibility(View.GONE);
                tvApplyTeam.setVisibility(isTeamAgent.equals("2") ? View.GONE : View.VISIBLE);
                // Global and team rows are not adjacent in this case, so line2 rather than line1
                // separates them and line4 rather than line3 sits between their buttons.
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.GONE);
                line4.setVisibility((isGlobalAgent.equals("2") || isTeamAgent.equals("2")) ? View.GONE : View.VISIBLE);
                break;
            case TYPE_AREA_WITH_TEAM:
                llMultipleLevel.setVisibility(View.VISIBLE);
                llSingleCommon.setVisibility(View.GONE);
                mRllobal.setVisibility(View.GONE);
                mRlArea.setVisibility(View.VISIBLE);
                mRlTeam.setVisibility(View.VISIBLE);
                tvApplyGlobal.setVisibility(View.GONE);
                tvApplyArea.setVisibility(isAreaAgent.equals("2") ? View.GONE : View.VISIBLE);
                tvApplyTeam.setVisibility(isTeamAgent.equals("2") ? View.GONE : View.VISIBLE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.GONE);
                line4.setVisibility((isAreaAgent.equals("2") || isTeamAgent.equals("2")) ? View.GONE : View.VISIBLE);
                break;
            // With all three kinds running, every row is shown and each apply button follows its
            // own status. line3 and line4 follow the adjacent pairs, global/area and area/team.
            case TYPE_ALL:
                llMultipleLevel.setVisibility(View.VISIBLE);
                llSingleCommon.setVisibility(View.GONE);
                mRllobal.setVisibility(View.VISIBLE);
                mRlArea.setVisibility(View.VISIBLE);
                mRlTeam.setVisibility(View.VISIBLE);
                tvApplyGlobal.setVisibility(isGlobalAgent.equals("2") ? View.GONE : View.VISIBLE);
                tvApplyArea.setVisibility(isAreaAgent.equals("2") ? View.GONE : View.VISIBLE);
                tvApplyTeam.setVisibility(isTeamAgent.equals("2") ? View.GONE : View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility((isGlobalAgent.equals("2") || isAreaAgent.equals("2")) ? View.GONE : View.VISIBLE);
                line4.setVisibility((isAreaAgent.equals("2") || isTeamAgent.equals("2")) ? View.GONE : View.VISIBLE);
                // The general rules hide both lines whenever the area status is "2". With global
                // and team buttons still shown and only the area button hidden, line4 is turned
                // back on so one separator remains between them. For example, statuses "0", "2",
                // "0" end with line3 gone and line4 visible.
                if (!isGlobalAgent.equals("2") && isAreaAgent.equals("2")
                        && !isTeamAgent.equals("2")) {
                    line3.setVisibility(View.GONE);
                    line4.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the ids up in the activity after super.onCreate. Any id missing from
        // the layout makes findRequiredView throw here.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tvShareOutBonusMoney, R.id.tvShareOutBonusOrder, R.id.tvApplyGlobal, R.id.tvApplyArea, R.id.tvApplyTeam})
    public void onViewClicked(View view) {
        // A new Bundle is built per click, so extras from an earlier click never leak into the
        // next screen.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvShareOutBonusMoney:
                // The money screen gets all three current statuses under the keys isGlobal, isArea
                // and isTeam. Before the first response these are empty strings.
                bundle.putString("isGlobal", isGlobalAgent);
                bundle.putString("isArea", isAreaAgent);
                bundle.putString("isTeam", isTeamAgent);
                gotoActivity(ShareOutBonusMoneyAct.class, bundle);
                break;
            case R.id.tvShareOutBonusOrder:
                // The order screen is opened without extras, so the bundle built above goes unused
                // in this case.
                gotoActivity(ShareOutBonusOrderAct.class);
                break;
            case R.id.tvApplyGlobal:
                // The three apply buttons open the same screen and differ only in the "type" extra
                // ("global", "team" or "area"). These go through mDataManager's gotoActivity
                // rather than the activity's own.
                bundle.putString("type", "global");
                mDataManager.gotoActivity(BecomeAgentAct.class, bundle);
                break;
            case R.id.tvApplyTeam:
                bundle.putString("type", "team");
                mDataManager.gotoActivity(BecomeAgentAct.class, bundle);
                break;
            case R.id.tvApplyArea:
                bundle.putString("type", "area");
                mDataManager.gotoActivity(BecomeAgentAct.class, bundle);
                break;
        }
    }

    /**
     * Delivered on the main thread, so initData and the view updates it triggers run there. Events
     * with any other flag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventRefrsh eventRefrsh) {
        if (eventRefrsh.getFlag() == EventTags.REFRESH_SHARE_OUT_BONUS) {
            // Reruns the whole load, so statuses, labels and layout all reflect the server's
            // latest data after an apply or other change posts the refresh event.
            initData();
        }
    }
}
