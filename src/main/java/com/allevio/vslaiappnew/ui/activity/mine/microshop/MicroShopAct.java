/*
 * Shows the user's micro-shop summary and routes to the related screens. During setup it registers
 * for event-bus messages and posts one request to the micro shop centre endpoint. A successful
 * reply is kept in dataBean and written into the header image and text views. A REFRESH_MICROSHOP
 * event repeats the same request. Click handling reads dataBean, so the four entries that pass
 * shop details onward do nothing until a request has succeeded.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.MicroShopBean;
import com.allevio.vslaiappnew.event.EventManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.HttpImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MicroShopAct extends BaseActivity {
    @Bind(R.id.imgHead)
    HttpImageView mImgHead;
    @Bind(R.id.tvShopkeeperLevelTime)
    TextView mTvShopkeeperLevelTime;
    @Bind(R.id.tvName)
    TextView mTvName;
    @Bind(R.id.tvLevel)
    TextView mTvLevel;
    @Bind(R.id.tvTime)
    TextView mTvTime;
    @Bind(R.id.tvCanCarryMoney)
    TextView mTvCanCarryMoney;
    @Bind(R.id.tvSuccessWithdrawalMoney)
    TextView mTvSuccessWithdrawalMoney;
    @Bind(R.id.tvTotalCommission)
    TextView mTvTotalCommission;
    /**
     * Data from the last successful reply. It stays null until the first success and keeps its
     * value when a later reply reports an error code.
     */
    private MicroShopBean.DataBean dataBean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_micro_shop};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("微店中心");

        // initView only registers this activity with the event manager, which is what lets
        // eventMessage receive refresh events.
        initView();
        initData();
    }

    private void initView() {
        EventManager.register(this);
    }

    private void initData() {
        // The request is tagged with the activity so it can be cancelled by that tag. The
        // anonymous TypeToken keeps the generic type MicroShopBean at runtime, and that is how
        // DialogCallback gets the reply type.
        OkGo.<MicroShopBean>post("https://www.shop.example/index.php?s=/wapapi/addons/execute/addons/microshop/controller/microshop/action/microShopCenter").tag(activity)
                .execute(new DialogCallback<MicroShopBean>(activity, new TypeToken<MicroShopBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<MicroShopBean> response) {
                        // A negative code counts as an error: its message is shown and nothing is
                        // updated, so the views and dataBean keep their previous values.
                        if (response.body().getCode() < 0) {
                            ToastUtil.showToast(response.body().getMessage());
                            return;
                        }


                        dataBean = response.body().getData();
                        mImgHead.loadHeaderImage(dataBean.getUser_headimg());
                        mDataManager.setValueToView(mTvShopkeeperLevelTime, dataBean.getShopkeeper_level_time());
                        mDataManager.setValueToView(mTvName, dataBean.getMember_name());
                        mDataManager.setValueToView(mTvLevel, "等级: " + dataBean.getShopkeeper_level_name());
                        mDataManager.setValueToView(mTvTime, "加入时间: " + dataBean.getBecome_shopkeeper_time());
                        // These three money fields are always set to 0.00 from this reply; none of
                        // dataBean's values feed them.
                        mDataManager.setValueToView(mTvCanCarryMoney, "0.00");
                        mDataManager.setValueToView(mTvSuccessWithdrawalMoney, "0.00");
                        mDataManager.setValueToView(mTvTotalCommission, "0.00");
                    }

                });
    }

    /**
     * Delivered on the main thread, so initData and the view writes it leads to start there. Flags
     * other than REFRESH_MICROSHOP are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventRefrsh event) {
        switch (event.getFlag()) {
            case EventTags.REFRESH_MICROSHOP:
                initData();
                break;
        }
    }


    @OnClick({R.id.rlLevelCenter, R.id.tvWithdrawal, R.id.tvDetail, R.id.llManageMicroShop, R.id.llChooseGoods, R.id.llCheckMicroShop, R.id.llShareMicroShop})
    public void onViewClicked(View view) {
        // A fresh bundle is made per click. Cases that break early or navigate without extras
        // simply drop it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rlLevelCenter:
                // When no reply has arrived yet the tap is ignored, so the level screen is never
                // opened with empty values.
                if (dataBean == null) break;
                bundle.putString("levelName", dataBean.getShopkeeper_level_name());
                bundle.putString("expireDate", dataBean.getShopkeeper_level_time());
                gotoActivity(LevelCenterAct.class, bundle);
                break;
            case R.id.tvWithdrawal:
                gotoActivity(MicroProfitWithdrawAct.class);
                break;
            case R.id.tvDetail:
                gotoActivity(MicroProfitDetailAct.class);
                break;
            case R.id.llManageMicroShop:
                if (dataBean == null) break;
                // MicroShopBrowseAct reads these same four keys, and the check-shop case below
                // sends an identical bundle.
                bundle.putString("shopLogo", dataBean.getMicroshop_logo());
                bundle.putString("shopName", dataBean.getMicroshop_name());
                bundle.putString("shopInfo", dataBean.getMicroshop_introduce());
                bundle.putString("shopRecruitment", dataBean.getShopRecruitment_logo());
                gotoActivity(MicroShopManageAct.class, bundle);
                break;
            case R.id.llChooseGoods:
                gotoActivity(ChooseShopAct.class);
                break;
            case R.id.llCheckMicroShop:
                if (dataBean == null) break;
                bundle.putString("shopLogo", dataBean.getMicroshop_logo());
                bundle.putString("shopName", dataBean.getMicroshop_name());
                bundle.putString("shopInfo", dataBean.getMicroshop_introduce());
                bundle.putString("shopRecruitment", dataBean.getShopRecruitment_logo());
                gotoActivity(MicroShopBrowseAct.class, bundle);
                break;
            case R.id.llShareMicroShop:
                if (dataBean == null) break;
                // Concatenating with an empty string turns getUid's value into a String, for
                // example 42 becomes "42".
                bundle.putString("uid", "" + dataBean.getUid());
                gotoActivity(MicroShopShare.class, bundle);
                break;
        }
    }
}
