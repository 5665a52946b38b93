/*
 * Builds the "mine" screen. Each load posts a member summary request and, right after enqueuing
 * it, a recommend-code request. A successful member reply does several things: it stores key
 * values in `mDataManager`'s temp data, fills the labels, creates or reuses five order badges and
 * decides whether the distributor and bind-phone areas are shown. `onViewClicked` routes every tap
 * by view id, mostly to other screens. Order screens receive a `page` number from 0 to 5. The
 * `isAudit` flag, set from the reply, changes what three entries show and open. View fields exist
 * only between `onCreateView` (`ButterKnife.bind`) and `onDestroyView` (`ButterKnife.unbind`). A
 * `REFRESH_MINE` event reruns the whole load.
 */
package com.allevio.vslaiappnew.ui.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseFragment;
import com.allevio.vslaiappnew.bean.PlatFormConfigBean;
import com.allevio.vslaiappnew.bean.QRcodeBean;
import com.allevio.vslaiappnew.bean.UserBean;
import com.allevio.vslaiappnew.event.EventGoto;
import com.allevio.vslaiappnew.event.EventManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.ui.activity.login.LoginActivity;
import com.allevio.vslaiappnew.ui.activity.mine.assets.IntegralAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.MineAssetsAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.balance.BalanceAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.coupons.CounponsAct;
import com.allevio.vslaiappnew.ui.activity.mine.consume.ConsumeListAct;
import com.allevio.vslaiappnew.ui.activity.mine.distribution.BecomeDistributorAct;
import com.allevio.vslaiappnew.ui.activity.mine.distribution.DistributionAct;
import com.allevio.vslaiappnew.ui.activity.mine.gift.GiftVoucherListAct;
import com.allevio.vslaiappnew.ui.activity.mine.order.MineOrderAct;
import com.allevio.vslaiappnew.ui.activity.mine.setting.SettingAct;
import com.allevio.vslaiappnew.ui.activity.mine.setting.UserInfoAct;
import com.allevio.vslaiappnew.ui.activity.mine.shareoutbonus.ShareOutBonusAct;
import com.allevio.vslaiappnew.ui.activity.mine.task.TaskCenterAct;
import com.allevio.vslaiappnew.ui.activity.shop.ShopEnteringAct;
import com.allevio.vslaiappnew.ui.dialog.BindPhoneDialog;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.HttpImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * Desc：我的界面
 */
public class MineFragment extends BaseFragment {

    @Bind(R.id.ivHeader)
    HttpImageView mIvHeader;
    @Bind(R.id.ivSetting)
    ImageView mIvSetting;
    @Bind(R.id.llMineAssets)
    LinearLayout mLlMineAssets;
    @Bind(R.id.llMoney)
    LinearLayout mLlMoney;
    @Bind(R.id.llIntegral)
    LinearLayout mLlIntegral;
    @Bind(R.id.llCoupons)
    LinearLayout mLlCoupons;
    @Bind(R.id.llAllOrder)
    LinearLayout mLlAllOrder;
    /**
     * Shown only when the member reply reports `isdistributor` as "2"; otherwise `getUserInfo`
     * sets it to `GONE`.
     */
    @Bind(R.id.llExtendCode)
    LinearLayout llExtendCode;
    @Bind(R.id.tvDistribution)
    TextView mTvDistribution;
    @Bind(R.id.tvShareOutBonus)
    TextView mTvShareOutBonus;
    @Bind(R.id.tvChannel)
    TextView mTvChannel;
    @Bind(R.id.tvGoodsCollection)
    TextView mTvGoodsCollection;
    @Bind(R.id.tvShopCollect)
    TextView mTvShopCollect;
    @Bind(R.id.tvAbout)
    TextView mTvAbout;
    @Bind(R.id.tvPayment)
    TextView mTvPayment;
    @Bind(R.id.tvDelivery)
    TextView mTvDelivery;
    @Bind(R.id.tvStayTakeDelivery)
    TextView mTvStayTakeDelivery;
    @Bind(R.id.tvHaveTakeDelivery)
    TextView mTvHaveTakeDelivery;
    @Bind(R.id.tvAfterSale)
    TextView mTvAfterSale;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvLevel)
    TextView tvLevel;
    @Bind(R.id.tvBalance)
    TextView tvBalance;
    @Bind(R.id.tvIntegral)
    TextView tvIntegral;
    @Bind(R.id.tvCoupNum)
    TextView tvCoupNum;
    @Bind(R.id.tvGiftNum)
    TextView tvGiftNum;
    @Bind(R.id.tvConsumeNum)
    TextView tvConsumeNum;
    /**
     * Filled by `getQrCode` on a successful reply. The copy button reads its current text, so
     * before that reply arrives the copy uses the layout's initial text.
     */
    @Bind(R.id.tvRecommendCode)//推荐码
    TextView tvRecommendCode;
    /**
     * `lineHide` and `llHide` are always given the same visibility, derived from `isExtend` in the
     * `imgExtend` case.
     */
    @Bind(R.id.lineHide)
    View lineHide;
    @Bind(R.id.llHide)
    LinearLayout llHide;
    @Bind(R.id.imgExtend)
    ImageView imgExtend;
    /**
     * Each `imgExtend` tap flips this flag. The two hidden views become visible, and the icon
     * switches to the contract image, exactly when the flag is true.
     */
    private boolean isExtend = false;
    /**
     * Set to true only when the member reply has `app_audit` "1". No shown code sets it back to
     * false, so the relabelled audit behaviour persists for this fragment instance.
     */
    private boolean isAudit = false;

    /**
     * Visible only while the member's phone number is blank; a non-blank `user_tel` hides it.
     */
    @Bind(R.id.clBindPhone)
    ConstraintLayout clBindPhone;


    /**
     * Order-count badges, created on the first successful load and reused on later ones. They pair
     * with payment, delivery, awaiting-receipt, awaiting-review and after-sale, which use `page`
     * values 1 to 5.
     */
    private QBadgeView mQBadgeView1;
    private QBadgeView mQBadgeView2;
    private QBadgeView mQBadgeView3;
    private QBadgeView mQBadgeView4;
    private QBadgeView mQBadgeView5;

    /**
     * Member data from the most recent successful reply. It stays null until the first success,
     * and a later reply with a negative code does not clear it.
     */
    private UserBean.dataBean dataBean;


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.fragment_mine};
    }

    /**
     * Registers for events before starting the first load. A refresh event posted while the load
     * is in flight therefore still reaches `eventMessage`.
     */
    @Override
    protected void initializeAdvance() {
        EventManager.register(this);
        initView();
        initData();
    }


    private void initData() {
        getUserInfo();
    }


    /**
     * The request is tagged with the host activity, so OkGo can cancel it by that tag. `getQrCode`
     * is called straight after `execute` returns, not from the callback. Both requests are
     * therefore in flight together, and every member refresh also refetches the code.
     */
    private void getUserInfo() {
        OkGo.<UserBean>post("https://www.mall.example/wapapi/Member/memberIndex")
                .tag(activity)
                .execute(new DialogCallback<UserBean>(activity, new TypeToken<UserBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<UserBean> response) {
                        // A code of 0 or above counts as success. A negative code goes to the else
                        // branch, where -1000 is handled as a lost login and any other value just
                        // shows the server message.
                        if (response.body().getCode() >= 0) {
                            dataBean = response.body().getData();
                            // These temp-data keys are how other screens get member details.
                            // `isdistributor` is read back in `onViewClicked` to choose between
                            // the distributor screens.
                            mDataManager.saveTempData("id", dataBean.getUid());
                            mDataManager.saveTempData("name", response.body().getData().getUsername());
                            mDataManager.saveTempData("header", response.body().getData().getMember_img());
                            mDataManager.saveTempData("rg_time", response.body().getData().getReg_time());
                            mDataManager.saveTempData("isdistributor", dataBean.getIsdistributor());
                            // "2" marks a distributor. Any other string hides the extend-code row.
                            llExtendCode.setVisibility(dataBean.getIsdistributor().equals("2") ? View.VISIBLE : View.GONE);

                            mIvHeader.loadHeaderImage(dataBean.getMember_img());
                            mDataManager.setValueToView(tvUserName, dataBean.getUsername());
                            mDataManager.setValueToView(tvLevel, dataBean.getLevel_name());
                            mDataManager.setValueToView(tvBalance, dataBean.getBalance());
                            mDataManager.setValueToView(tvIntegral, dataBean.getPoint());
                            // A missing count is shown as "0" rather than passed to the view as
                            // null. The same applies to gift vouchers and store cards below.
                            mDataManager.setValueToView(tvCoupNum, dataBean.getCoup_num() == null ? "0" : dataBean.getCoup_num());
                            mDataManager.setValueToView(tvGiftNum, dataBean.getGiftvoucher_num() == null ? "0" : dataBean.getGiftvoucher_num());
                            mDataManager.setValueToView(tvConsumeNum, dataBean.getStore_card_num() == null ? "0" : dataBean.getStore_card_num());
                            // The level label collapses when the level name is blank, so an empty
                            // badge area is not left on screen.
                            tvLevel.setVisibility(StringUtil.isBlank(dataBean.getLevel_name()) ? View.GONE : View.VISIBLE);
                            // Badges are created only when still null. On a refresh, the existing
                            // instances are rebound and their numbers and listeners are set again.
                            if (mQBadgeView1 == null) {
                                mQBadgeView1 = new QBadgeView(activity);
                            }
                            if (mQBadgeView2 == null) {
                                mQBadgeView2 = new QBadgeView(activity);

                            }
                            if (mQBadgeView3 == null) {
                                mQBadgeView3 = new QBadgeView(activity);

                            }
                            if (mQBadgeView4 == null) {
                                mQBadgeView4 = new QBadgeView(activity);

                            }
                            if (mQBadgeView5 == null) {
                                mQBadgeView5 = new QBadgeView(activity);
                            }
                            // Each count string goes through `Integer.parseInt`. A null or
                            // non-numeric value throws `NumberFormatException` here, and the rest
                            // of this callback, including the bind-phone and audit steps, does not
                            // run. In QBadgeView a number of 0 hides the badge, so a count of "0"
                            // shows nothing on the label.
                            mQBadgeView1.bindTarget(mTvPayment)
                                    .setBadgeNumber(Integer.parseInt(dataBean.getUnpaidOrder()))
                                    .setGravityOffset(10, 0, true)
                                    .setBadgeTextColor(Color.parseColor("#FE6200"))
                                    .setBadgeBackgroundColor(Color.WHITE)
                                    .stroke(Color.parseColor("#FE6200"), 1F, true);
                            mQBadgeView2.bindTarget(mTvDelivery)
                                    .setBadgeNumber(Integer.parseInt(dataBean.getShipmentPendingOrder()))
                                    .setGravityOffset(10, 0, true)
                                    .setBadgeTextColor(Color.parseColor("#FE6200"))
                                    .setBadgeBackgroundColor(Color.WHITE)
                                    .stroke(Color.parseColor("#FE6200"), 1F, true);
                            mQBadgeView3.bindTarget(mTvStayTakeDelivery)
                                    .setBadgeNumber(Integer.parseInt(dataBean.getGoodsNotReceivedOrder()))
                                    .setGravityOffset(10, 0, true)
                                    .setBadgeTextColor(Color.parseColor("#FE6200"))
                                    .setBadgeBackgroundColor(Color.WHITE)
                                    .stroke(Color.parseColor("#FE6200"), 1F, true);

                            mQBadgeView4.bindTarget(mTvHaveTakeDelivery)
                                    .setBadgeNumber(Integer.parseInt(dataBean.getUn_evaluate_num()))
                                    .setGravityOffset(10, 0, true)
                                    .setBadgeTextColor(Color.parseColor("#FE6200"))
                                    .setBadgeBackgroundColor(Color.WHITE)
                                    .stroke(Color.parseColor("#FE6200"), 1F, true);
                            mQBadgeView5.bindTarget(mTvAfterSale)
                                    .setBadgeNumber(Integer.parseInt(dataBean.getRefundOrder()))
                                    .setGravityOffset(10, 0, true)
                                    .setBadgeTextColor(Color.parseColor("#FE6200"))
                                    .setBadgeBackgroundColor(Color.WHITE)
                                    .stroke(Color.parseColor("#FE6200"), 1F, true);
                            // Badge taps repeat the `page` values used for the matching labels in
                            // `onViewClicked`. For example, the payment badge and the payment
                            // label both open the order screen with page 1.
                            mQBadgeView1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("page", 1);
                                    mDataManager.gotoActivity(MineOrderAct.class, bundle);
                                }
                            });
                            mQBadgeView2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("page", 2);
                                    mDataManager.gotoActivity(MineOrderAct.class, bundle);
                                }
                            });
                            mQBadgeView3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("page", 3);
                                    mDataManager.gotoActivity(MineOrderAct.class, bundle);
                                }
                            });
                            mQBadgeView4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("page", 4);
                                    mDataManager.gotoActivity(MineOrderAct.class, bundle);
                                }
                            });
                            mQBadgeView5.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("page", 5);
                                    mDataManager.gotoActivity(MineOrderAct.class, bundle);
                                }
                            });

                            // The bind-phone prompt shows only while no phone number is on record.
                            // The number, possibly blank, is also saved under `user_tel`.
                            clBindPhone.setVisibility(!StringUtil.isBlank(dataBean.getUser_tel()) ? View.GONE : View.VISIBLE);
                            mDataManager.saveTempData("user_tel", dataBean.getUser_tel());

                            // In audit mode the three entries are relabelled as account settings,
                            // my balance and my points. `onViewClicked` checks `isAudit` to send
                            // them to `SettingAct`, `BalanceAct` and `IntegralAct` instead of
                            // their distributor targets.
                            if (dataBean.getApp_audit().equals("1")) {
                                isAudit = true;
                                mTvDistribution.setText("账号设置");
                                mTvShareOutBonus.setText("我的余额");
                                mTvChannel.setText("我的积分");
                            }
                        } else {
                            // -1000 ends the session: it clears `is_login`, posts a sticky
                            // out-login event and opens `LoginActivity`. Because the event is
                            // sticky, a subscriber that registers later still receives it.
                            if (response.body().getCode() == -1000) {
                                mDataManager.saveBooleanTempData("is_login", false);
                                EventBus.getDefault().postSticky(new EventGoto<Object>(EventTags.GOTO_out_login));
                                mAppUtils.gotoActivity(LoginActivity.class);
                            } else {
                                ToastUtil.showToast(response.body().getMessage());
                            }
                        }
                    }

                    // The base callback runs first. The server message is shown only when a body
                    // was parsed, so a transport error with no body shows nothing extra here.
                    @Override
                    public void onError(Response<UserBean> response) {
                        super.onError(response);
                        if (response.body() != null) {
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }
                });
        getQrCode();
    }

    /**
     * On a successful reply, this fills the recommend-code label and stores the same code under
     * `user_code`. A negative code does nothing, so the label and the stored value keep their
     * previous contents.
     */
    private void getQrCode() {
        OkGo.<QRcodeBean>post("https://www.mall.example/wapapi/member/qrcode")
                .tag(activity)
                .execute(new DialogCallback<QRcodeBean>(activity, new TypeToken<QRcodeBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<QRcodeBean> response) {
                        if (response.body().getCode() >= 0) {
                            tvRecommendCode.setText(response.body().getData().getExtend_code());
                            mDataManager.saveTempData("user_code",response.body().getData().getExtend_code());
                        }
                    }
                });
    }

    /**
     * Runs on the main thread because the reload touches views. Only `REFRESH_MINE` triggers it,
     * and the reload also refetches the recommend code through `getUserInfo`.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventRefrsh event) {
        if (event.getFlag() == EventTags.REFRESH_MINE) {
            getUserInfo();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding after the base teardown nulls every bound field. Views that were only given
     * listeners keep those listeners.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initView() {
    }


    /**
     * Also wired through the generated binder. The id list here and the listeners there both cover
     * the same 27 views. Order screens take `page` 0 for all orders and 1 to 5 for the status
     * tabs.
     */
    @OnClick({R.id.ivHeader, R.id.ivSetting, R.id.llMineAssets, R.id.llMoney, R.id.llIntegral, R.id.llCoupons,
            R.id.llAllOrder, R.id.tvDistribution, R.id.tvShareOutBonus, R.id.tvChannel, R.id.tvGoodsCollection,
            R.id.tvShopCollect, R.id.tvAbout, R.id.tvPayment, R.id.tvDelivery, R.id.tvStayTakeDelivery,
            R.id.tvHaveTakeDelivery, R.id.tvAfterSale, R.id.llConsume, R.id.llGift, R.id.tvMicroShop, R.id.tvPointShop,
            R.id.tvTaskCenter, R.id.tvShopEntering, R.id.imgCopy, R.id.imgExtend, R.id.clBindPhone})
    public void onViewClicked(View view) {
        // A fresh bundle is created for every tap, so values from earlier taps never leak into a
        // later launch. Branches that launch without extras simply ignore it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivHeader:
                mDataManager.gotoActivity(UserInfoAct.class);
                break;
            case R.id.ivSetting:
                // Passes the avatar URL from the last member load, or no URL if none has
                // arrived yet.
                bundle.putString("header", dataBean == null ? null : dataBean.getMember_img());
                mAppUtils.gotoActivity(SettingAct.class, bundle);
                break;
            case R.id.llMineAssets:  //我的资产
                mDataManager.gotoActivity(MineAssetsAct.class);
                break;
            case R.id.llMoney:  //余额
                mDataManager.gotoActivity(BalanceAct.class);
                break;
            case R.id.llIntegral:  //积分
                mDataManager.gotoActivity(IntegralAct.class);
                break;
            case R.id.llCoupons:  //优惠券
                mDataManager.gotoActivity(CounponsAct.class);
                break;
            case R.id.llAllOrder:  //全部订单
                bundle.putInt("page", 0);
                mDataManager.gotoActivity(MineOrderAct.class, bundle);
                break;
            case R.id.llConsume://消费卡
                mDataManager.gotoActivity(ConsumeListAct.class);
                break;
            case R.id.llGift://礼品券
                mDataManager.gotoActivity(GiftVoucherListAct.class);
                break;
            // In audit mode this opens `SettingAct` with the avatar taken from `dataBean`.
            // Otherwise it chooses between the distributor home and the become-distributor screen,
            // using the value last stored by `getUserInfo`.
            case R.id.tvDistribution: //分销商
                if (isAudit) {
                    bundle.putString("header", dataBean.getMember_img());
                    mAppUtils.gotoActivity(SettingAct.class, bundle);
                } else {
                    // Reads the `isdistributor` string saved during the member load. "2" opens
                    // `DistributionAct`, and anything else opens `BecomeDistributorAct`.
                    if (mDataManager.readTempData("isdistributor").equals("2")) {
                        mDataManager.gotoActivity(DistributionAct.class);
                    } else {
                        mDataManager.gotoActivity(BecomeDistributorAct.class);
                    }
                }
                break;
            case R.id.tvShareOutBonus://分红收益
                if (isAudit) {
                    mDataManager.gotoActivity(BalanceAct.class);
                } else {
                    // Non-distributors get only a toast. Distributors trigger a platform config
                    // request, and the bonus screen opens only from its reply.
                    if (mDataManager.readTempData("isdistributor").equals("2")) {
                        OkGo.<PlatFormConfigBean>post("https://www.mall.example/wapapi/config")
                                .tag(activity)
                                .execute(new DialogCallback<PlatFormConfigBean>(activity, new TypeToken<PlatFormConfigBean>() {
                                }.getType()) {
                                    @Override
                                    public void onSuccess(Response<PlatFormConfigBean> response) {
                                        if (response.body().getCode() >= 0) {
                                            PlatFormConfigBean.DataBean.AddonsBean addons = response.body().getData().getAddons();
                                            // The bonus screen needs at least one of the three
                                            // bonus add-ons enabled. If area, global and team are
                                            // all 0, a toast appears instead; if any one of them
                                            // is non-zero, `ShareOutBonusAct` opens.
                                            if (addons.getAreabonus() == 0 && addons.getGlobalbonus() == 0 && addons.getTeambonus() == 0) {
                                                Toast.makeText(getContext(), "至少需要开启一个分红应用", Toast.LENGTH_SHORT).show();
                                            } else {
                                                mDataManager.gotoActivity(ShareOutBonusAct.class);
                                            }
                                        } else {
                                            ToastUtil.showToast(response.body().getMessage());
                                        }
                                    }
                                });

                    } else {
                        ToastUtil.showToast("请先成为分销商");
                    }
                }
                break;
            // Outside audit mode this entry only shows a "still in development" toast. In audit
            // mode it opens the points screen.
            case R.id.tvChannel://我的积分
                if (isAudit) {
                    mDataManager.gotoActivity(IntegralAct.class);
                } else {
                    ToastUtil.showToast("该应用正在开发中");
                }
                break;
            case R.id.tvGoodsCollection://商品收藏
                mDataManager.gotoActivity(GoodsCollectAct.class);
                break;
            case R.id.tvShopCollect://商铺收藏
                mDataManager.gotoActivity(ShopCollectAct.class);
                break;
            // `tvAbout` is accepted as a click target but its case does nothing.
            case R.id.tvAbout://关于
                break;
            case R.id.tvPayment://待付款
                bundle.putInt("page", 1);
                mDataManager.gotoActivity(MineOrderAct.class, bundle);
                break;
            case R.id.tvDelivery://待发货
                bundle.putInt("page", 2);
                mDataManager.gotoActivity(MineOrderAct.class, bundle);
                break;
            case R.id.tvStayTakeDelivery://待收货
                bundle.putInt("page", 3);
                mDataManager.gotoActivity(MineOrderAct.class, bundle);
                break;
            case R.id.tvHaveTakeDelivery://待评价
                bundle.putInt("page", 4);
                mDataManager.gotoActivity(MineOrderAct.class, bundle);
                break;
            case R.id.tvAfterSale://退款/售后
                bundle.putInt("page", 5);
                mDataManager.gotoActivity(MineOrderAct.class, bundle);
                break;
            case R.id.tvTaskCenter://任务中心
                mDataManager.gotoActivity(TaskCenterAct.class);
                break;
            case R.id.tvShopEntering://商家入驻
                mDataManager.gotoActivity(ShopEnteringAct.class);
                break;
            case R.id.tvMicroShop://微商城
                ToastUtil.showToast("该应用正在开发中");
                break;
            case R.id.tvPointShop://积分商城
                ToastUtil.showToast("该应用正在开发中");
                break;
            case R.id.imgCopy://复制
                // Copies whatever text the recommend-code label currently holds as a plain-text
                // clip, then confirms with a toast.
                ClipboardManager copy = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData copyData = ClipData.newPlainText("Label", tvRecommendCode.getText().toString());
                copy.setPrimaryClip(copyData);
                ToastUtil.showToast("复制成功");
                break;
            case R.id.imgExtend:
                // Flips the flag first, then derives all three view states from its new value.
                // Repeated taps therefore alternate between expanded and collapsed.
                isExtend = !isExtend;
                lineHide.setVisibility(isExtend ? View.VISIBLE : View.GONE);
                llHide.setVisibility(isExtend ? View.VISIBLE : View.GONE);
                imgExtend.setImageResource(isExtend ? R.mipmap.icon_contract : R.mipmap.icon_extend);
                break;
            case R.id.clBindPhone:
                // A new dialog is created on each tap; no dialog instance is kept in a field.
                new BindPhoneDialog(activity).show();
                break;
        }
    }
}
