/*
 * Shows one goods item's detail page and drives its purchase flows. initializeAdvance reads id and
 * seckillId from the arguments, then fires the detail request and two config requests. The detail
 * callback stores mDataBean, fills the views and derives goodStatus from the active promotion
 * (seckill, presell) and from stock. Many of these states are also posted as sticky EventBus
 * events. EventGoto events received back trigger customer service, spec selection, bargain detail
 * or a reload. goodStatus, recordId and mDataBean are shared by the click handler, the event
 * handler and the spec popup, whose confirm callback turns the chosen status and sku into an order
 * screen or an add-to-cart request.
 */
package com.allevio.vslaiappnew.ui.activity.home.goods;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.GroupMarqueeAdapter;
import com.allevio.vslaiappnew.base.BaseFragment;
import com.allevio.vslaiappnew.bean.AddCartBean;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.CustomServiceBean;
import com.allevio.vslaiappnew.bean.GoodsDetailBean;
import com.allevio.vslaiappnew.bean.PlatFormConfigBean;
import com.allevio.vslaiappnew.bean.PosterBean;
import com.allevio.vslaiappnew.bean.UserBean;
import com.allevio.vslaiappnew.common.Constants;
import com.allevio.vslaiappnew.event.EventGoto;
import com.allevio.vslaiappnew.event.EventManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.ui.activity.home.bargain.BargainDetailAct;
import com.allevio.vslaiappnew.ui.activity.login.LoginActivity;
import com.allevio.vslaiappnew.ui.activity.mine.order.ConfirmOrderAct;
import com.allevio.vslaiappnew.ui.activity.shop.ShopHomeAct;
import com.allevio.vslaiappnew.utils.Base64Util;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.GlideImageLoader;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.TimeUtils;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.XMarqueeView;
import com.allevio.vslaiappnew.views.popup.PopupPoster;
import com.allevio.vslaiappnew.views.popup.goods.ChooseSpecPopup;
import com.allevio.vslaiappnew.views.popup.goods.GoodDetailCouponPopup;
import com.allevio.vslaiappnew.views.popup.goods.PopupFullCut;
import com.allevio.vslaiappnew.views.popup.goods.PopupShareGoods;
import com.allevio.vslaiappnew.views.popup.goods.PreSellRulesPopup;
import com.allevio.vslaiappnew.views.popup.groupshopping.PopupGroupList;
import com.allevio.vslaiappnew.views.popup.groupshopping.PopupJoinGroup;
import com.allevio.vslaiappnew.views.richtext.RichText;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.wuhenzhizao.sku.bean.Sku;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on BaseFragment for rootView, activity and mDataManager. Views are bound in onCreateView
 * and unbound in onDestroyView, so view fields are only usable in between.
 */
public class GoodsDetailFragment extends BaseFragment {


    @Bind(R.id.ivShare)
    ImageView ivShare;// 分享按钮
    @Bind(R.id.llSpec)
    LinearLayout mLlSpec;
    @Bind(R.id.llShop)
    LinearLayout mLlShop;
    @Bind(R.id.llContainer)
    LinearLayout mLlContainer;
    @Bind(R.id.banner)
    Banner banner; // 商品主图
    @Bind(R.id.tvGoodsName)
    TextView tvGoodsName; // 商品名称
    @Bind(R.id.tvPrice)
    TextView tvPrice; // 商品价格
    @Bind(R.id.tvFreight)
    TextView tvFreight; // 运费
    @Bind(R.id.tvSales)
    TextView tvSales; // 销量
    @Bind(R.id.tvMarketPrice)
    TextView tvMarketPrice; //市场价
    @Bind(R.id.llFullCut)
    LinearLayout llFullCut; // 满减
    @Bind(R.id.llCoupons)
    LinearLayout llCoupons; // 优惠券
    @Bind(R.id.llReturnBrokerage)
    LinearLayout llReturnBrokerage; // 返还佣金
    @Bind(R.id.llReturnPoints)
    LinearLayout llReturnPoints; // 返还积分
    @Bind(R.id.llTimeLimit)
    LinearLayout llTimeLimit; // 限时抢购
    @Bind(R.id.llTimeLimitStarted)
    LinearLayout llTimeLimitStarted; // 已开抢
    @Bind(R.id.tvFullCut)
    TextView tvFullCut; // 满减标题
    @Bind(R.id.tvFullReduction)
    TextView tvFullReduction; // 满减说明
    @Bind(R.id.tvCoupons)
    TextView tvCoupons; // 优惠券标题
    @Bind(R.id.tvCouponsReduction)
    TextView tvCouponsReduction; // 优惠券说明
    @Bind(R.id.tvPriceTimeLimit)
    TextView tvPriceTimeLimit; // 限时价格
    @Bind(R.id.tvMarketPriceTimeLimit)
    TextView tvMarketPriceTimeLimit; // 限时对应市场价
    @Bind(R.id.tvLimited)
    TextView tvLimited; // 限量说明
    @Bind(R.id.tvPriceTimeLimitStarted)
    TextView tvPriceTimeLimitStarted; // 限时抢购已开抢状态价格
    @Bind(R.id.tvMarketPriceTimeLimitStarted)
    TextView tvMarketPriceTimeLimitStarted; // 限时抢购已开抢状态市场价
    @Bind(R.id.tvLimitedStarted)
    TextView tvLimitedStarted; // 已开抢状态限量说明
    @Bind(R.id.tvTime)
    TextView tvTime; // 开抢时间
    @Bind(R.id.tvCountDown)
    TextView tvCountDown; // 倒计时文字
    /**
     * Shared by the unstarted seckill branch and the unstarted bargain branch. The bargain branch
     * additionally switches it to show days.
     */
    @Bind(R.id.countDownUnStart)
    CountdownView countDownUnStart; // 未开抢时间
    /**
     * Shared by the started seckill branch and the running bargain branch. Whichever of those
     * branches runs later in the detail callback sets its final duration.
     */
    @Bind(R.id.countdownStarted)
    CountdownView countdownStarted; // 已开抢时间
    @Bind(R.id.tvReturnBrokerage)
    TextView tvReturnBrokerage; // 返还佣金积分说明
    @Bind(R.id.tvReturnPoints)
    TextView tvReturnPoints; // 返还积分说明
    @Bind(R.id.tvPromotionType)
    TextView tvPromotionType; // 预售标签显示
    @Bind(R.id.tvShopName)
    TextView tvShopName; // 所属店铺名称信息
    @Bind(R.id.tvJoinNumber)
    TextView tvJoinNumber; // 参与人数信息
    @Bind(R.id.tvDiscountStatus)
    TextView tvDiscountStatus; // 折扣状态显示
    @Bind(R.id.tvFrontMoney)
    TextView tvFrontMoney; // 定金
    @Bind(R.id.tvTotalMoney)
    TextView tvTotalMoney; // 总价
    @Bind(R.id.tvPreSellNumber)
    TextView tvPreSellNumber; // 预售数量
    @Bind(R.id.tvSpec)
    TextView tvSpec; // 已选规格
    @Bind(R.id.tvPreSellStatus)
    TextView tvPreSellStatus; // 预售状态
    @Bind(R.id.countDownPreSell)
    CountdownView countDownPreSell; // 预售倒计时
    @Bind(R.id.marqueeView)
    XMarqueeView marqueeView; // 拼团记录滚动
    @Bind(R.id.llGroupShopping)
    LinearLayout llGroupShopping; // 拼团
    @Bind(R.id.rlPreSell)
    RelativeLayout rlPreSell; // 预售栏
    @Bind(R.id.llPreSellInfo)
    LinearLayout llPreSellInfo; // 预售信息
    @Bind(R.id.tvPreSellLimitBuy)
    TextView tvPreSellLimitBuy; // 预售限购
    @Bind(R.id.tvPreSellFonds)
    TextView tvPreSellFonds; // 预售资金
    @Bind(R.id.richText)
    RichText richText; // 富文本


    /**
     * Goods id from the arguments. It is sent as goods_id to the detail, poster and
     * customer-service requests, and it appears in the customer-service link.
     */
    private String id;
    private String type;
    /**
     * Sent unchanged as seckill_id in the detail request. Whether a seckill is active is later
     * decided from the response, not from this value.
     */
    private String seckillId;
    /**
     * Set only when the user chooses another user's group record. It is read by onConfirm for
     * GOODS_GROUP_SHOPPING_BY_OTHER, so it must be assigned before showSpec opens the popup.
     */
    private String recordId;

    /**
     * The share targets offered by every ShareAction that this fragment opens.
     */
    private SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE
    };

    /**
     * 商品状态码，传给规格选择弹窗，确认时据此决定后续操作
     */
    private int goodStatus = 0;
    /**
     * Null until the first successful detail response. onViewClicked returns early while it is
     * null. The event handlers and showSpec read it without a check, so they depend on the detail
     * having loaded.
     */
    private GoodsDetailBean.DataBean mDataBean;
    /**
     * Created lazily on the first showSpec call and reused after that.
     */
    private ChooseSpecPopup chooseSpecPopup;

    /**
     * Both flags stay "0" until their config request succeeds. The share click uses the poster
     * request only when isPoster is "1" and isDistributor is "2", so a share before either
     * response arrives takes the plain share popup.
     */
    private String isPoster = "0"; //海报功能是否开启
    private String isDistributor = "0"; //分销商标识

    /**
     * Stores the three values in the arguments Bundle so they survive fragment re-creation.
     * initView reads them back.
     */
    public static GoodsDetailFragment newInstance(String id, String type, String seckillId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        bundle.putString("seckillId", seckillId);
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        // The single layout inflated by BaseFragment. It must contain every id the binder
        // requires.
        return new int[]{R.layout.fragment_goods_detail};
    }

    @Override
    protected void initializeAdvance() {
        // initView must run first. It registers for events and loads id and seckillId, and the
        // requests in initData send those values.
        initView();
        initData();
    }

    private void initView() {
        // Registers this fragment as an event subscriber, so eventMessage receives EventGoto posts
        // on the main thread.
        EventManager.register(this);
        // Without arguments, id, type and seckillId stay null and are put into the request map as
        // null.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            type = getArguments().getString("type");
            seckillId = getArguments().getString("seckillId");
        }
        llTimeLimit = rootView.findViewById(R.id.llTimeLimit);
        tvPrice = rootView.findViewById(R.id.tvPrice);
        tvMarketPrice = rootView.findViewById(R.id.tvMarketPrice);
    }

    private void initData() {
        // The two requests run independently, and their responses can arrive in either order. The
        // config flags only affect the share click, not how the detail is rendered.
        getGoodsDetail();
        getConfig();
    }

    /**
     * Also re-run on a REFRESH_GOODS_DETAIL event. Each run replaces mDataBean, re-applies all
     * view state and re-posts the sticky events. chooseSpecPopup is not rebuilt.
     */
    private void getGoodsDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", id);
        map.put("seckill_id", seckillId);
        OkGo.<GoodsDetailBean>post("https://www.shop.example/wapapi/goods/goodsDetail")
                .tag(activity)
                .params(map)
                .execute(new DialogCallback<GoodsDetailBean>(activity, new TypeToken<GoodsDetailBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<GoodsDetailBean> response) {
                        // Any code of 0 or above is treated as success. Negative codes leave the
                        // page unchanged and show nothing.
                        if (response.body().getCode() >= 0) {
                            mDataBean = response.body().getData();
                            GoodsDetailBean.DataBean.goodsDetailBean goodsDetailBean = mDataBean.getGoods_detail();

                            // 商品图片
                            getBanner(goodsDetailBean.getGoods_images());
                            // 商品名称
                            mDataManager.setValueToView(tvGoodsName, goodsDetailBean.getGoods_name());
                            // 商品价格
                            float priceDouble = Float.parseFloat(goodsDetailBean.getMin_price());
                            // The discount applies when either factor is below 1. For example,
                            // min_price "100.00" with member_discount 0.9 and limit_discount 1
                            // gives 100 × 0.9 × 1 = 90, shown as "￥90.00". min_price must parse as
                            // a float, or parseFloat throws.
                            if (mDataBean.getMember_discount() < 1 || mDataBean.getLimit_discount() < 1) {
                                tvDiscountStatus.setVisibility(View.VISIBLE);
                                priceDouble = Float.parseFloat(goodsDetailBean.getMin_price()) *
                                        mDataBean.getMember_discount() * mDataBean.getLimit_discount();
                            }
                            // The "0.00" pattern always shows two decimals, so 90 becomes "90.00".
                            mDataManager.setValueToView(tvPrice, "￥" + new DecimalFormat("0.00").format(priceDouble));
                            // setFlags replaces all paint flags with strike-through only.
                            // Anti-aliasing must therefore be turned back on in the next step, or
                            // the text renders jagged.
                            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            tvMarketPrice.getPaint().setAntiAlias(true);
                            // The market price is shown as the raw string, without the discount or
                            // the two-decimal formatting applied to the price above.
                            mDataManager.setValueToView(tvMarketPrice, "￥" + goodsDetailBean.getMin_market_price());
                            // 运费信息
                            mDataManager.setValueToView(tvFreight, goodsDetailBean.getShipping_fee());
                            // 销量信息
                            mDataManager.setValueToView(tvSales, String.valueOf(goodsDetailBean.getSales()));
                            // 店铺名称信息
                            mDataManager.setValueToView(tvShopName, goodsDetailBean.getShop_name());
                            // 是否已收藏
                            EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_COLLECTION,
                                    goodsDetailBean.isIs_collection()));
                            // 店铺id
                            EventBus.getDefault().postSticky(new EventGoto<>(EventTags.GOTO_SHOP_ID, String.valueOf(goodsDetailBean.getShop_id())));
                            // 置每项满减活动的第一条规则为选中状态
                            for (GoodsDetailBean.DataBean.fullCutListBean fullCutListBean : mDataBean.getFull_cut_list()) {
                                // Activities with an empty rules list are skipped. For the others,
                                // the first rule is marked selected, and every rule gets a time
                                // text of the form "start-end", with both dates formatted
                                // yyyy-MM-dd from the activity's start_time and end_time.
                                if (fullCutListBean.getRules().size() > 0) {
                                    // 置第一项优惠为选中
                                    fullCutListBean.getRules().get(0).setSelect(true);
                                    for (GoodsDetailBean.DataBean.fullCutListBean.RulesBean rulesBean : fullCutListBean.getRules()) {
                                        rulesBean.setTime(TimeUtils.millis2String(fullCutListBean.getStart_time(), "yyyy-MM-dd") + "-" + TimeUtils.millis2String(fullCutListBean.getEnd_time(), "yyyy-MM-dd"));
                                    }
                                }
                            }
                            // goods_type 为 0 时隐藏规格选择
                            boolean isSinSpecType = false;
                            // goods_type 0 hides the spec row and posts REFRESH_HIDE_CART.
                            // isSinSpecType later selects GOODS_VIRTUAL instead of GOODS_SPEC when
                            // no promotion applies.
                            if (goodsDetailBean.getGoods_type() == 0) {
                                isSinSpecType = true;
                                EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_HIDE_CART));
                                mLlSpec.setVisibility(View.GONE);
                            }
                            // 优惠券
                            if (mDataBean.getCoupon_type_list().size() > 0) {
                                llCoupons.setVisibility(View.VISIBLE);
                                // Only the first coupon is summarised. The coupon name is set
                                // first and is then overwritten for genres "1" to "3", so any
                                // other genre keeps showing the name.
                                tvCouponsReduction.setText(mDataBean.getCoupon_type_list().get(0).getCoupon_name());
                                switch (mDataBean.getCoupon_type_list().get(0).getCoupon_genre()) {
                                    case "1":
                                        tvCouponsReduction.setText("无门槛 ¥" + mDataBean.getCoupon_type_list().get(0).getMoney());
                                        break;
                                    case "2":
                                        // Example for genre "2": at_least "100" and money "10"
                                        // produce "满100元减10元".
                                        tvCouponsReduction.setText("满" + mDataBean.getCoupon_type_list().get(0).getAt_least() + "元减" + mDataBean.getCoupon_type_list().get(0).getMoney() + "元");
                                        break;
                                    case "3":
                                        tvCouponsReduction.setText("满" + mDataBean.getCoupon_type_list().get(0).getAt_least() + "元" + mDataBean.getCoupon_type_list().get(0).getDiscount() + "折");
                                        break;
                                }
                            }
                            // 满减赠优惠券
                            if (mDataBean.getFull_cut_list().size() > 0) {
                                // Only the first full-cut activity's rules are listed here. The
                                // rule toggling above covered every activity.
                                llFullCut.setVisibility(View.VISIBLE);
                                List<GoodsDetailBean.DataBean.fullCutListBean.RulesBean> mRules = mDataBean.getFull_cut_list().get(0).getRules();
                                String rules = "";
                                int rulePrice = 0;
                                // One counter numbers the clauses across all rules, and a single
                                // rule can add up to five clauses. For example, price 200 with
                                // discount "20" and free_shipping 1 gives
                                // "1.满200元减20元；2.满200元免邮；". Each discount must parse as a float.
                                for (int i = 0; i < mRules.size(); i++) {
                                    if (Float.valueOf(mRules.get(i).getDiscount()) > 0) {
                                        rulePrice++;
                                        rules += rulePrice + ".满" + mRules.get(i).getPrice() + "元减" + mRules.get(i).getDiscount() + "元；";
                                    }
                                    if (mRules.get(i).getFree_shipping() == 1) {
                                        rulePrice++;
                                        rules += rulePrice + ".满" + mRules.get(i).getPrice() + "元免邮；";
                                    }
                                    if (mRules.get(i).getCoupon_type_id() != null && !mRules.get(i).getCoupon_type_id().equals("")) {
                                        rulePrice++;
                                        rules += rulePrice + ".满" + mRules.get(i).getPrice() + "元送优惠券（" + mRules.get(i).getCoupon_type_name() + "）；";
                                    }
                                    if (mRules.get(i).getGift_id() != null && !mRules.get(i).getGift_id().equals("")) {
                                        rulePrice++;
                                        rules += rulePrice + ".满" + mRules.get(i).getPrice() + "元送赠品（" + mRules.get(i).getGift_name() + "）；";
                                    }
                                    if (mRules.get(i).getGift_card_id() != null && !mRules.get(i).getGift_card_id().equals("")) {
                                        rulePrice++;
                                        rules += rulePrice + ".满" + mRules.get(i).getPrice() + "元送" + mRules.get(i).getGift_voucher_name() + "；";
                                    }
                                }
                                tvFullReduction.setText(rules);
                            }
                            // 是否存在返回的佣金
                            if (!StringUtil.isBlank(mDataBean.getCommission())) {
                                // Skipped when commission is blank. Otherwise the row shows only
                                // for a positive amount. The text appends the give_point points
                                // whenever give_point is present, even if is_point is not "1".
                                llReturnBrokerage.setVisibility(Float.valueOf(mDataBean.getCommission()) > 0 ? View.VISIBLE : View.GONE);
                                tvReturnBrokerage.setText("返回" + mDataBean.getCommission() + "佣金" + (mDataBean.getGive_point() != null ? "+" + mDataBean.getGive_point().getPoint() + "积分" : ""));
                            }
                            // 是否存在返还积分
                            if (mDataBean.getGive_point() != null && mDataBean.getGive_point().getIs_point().equals("1")) {
                                // Requires give_point.point to parse as an integer. The row shows
                                // only when it is above 0.
                                llReturnPoints.setVisibility(Integer.valueOf(mDataBean.getGive_point().getPoint()) > 0 ? View.VISIBLE : View.GONE);
                                tvReturnPoints.setText("返回" + mDataBean.getGive_point().getPoint() + "积分");
                            }
                            // 是否存在限时抢购活动
                            if (mDataBean.getSeckill_list().getSeckill_id() != -1) {
                                tvPrice.setVisibility(View.GONE);
                                tvMarketPrice.setVisibility(View.GONE);
                                tvDiscountStatus.setVisibility(View.GONE);
                                // Only the exact status "unstart" takes this branch. Every other
                                // status is treated as started.
                                if (mDataBean.getSeckill_list().getSeckill_status().equals("unstart")) {
                                    llTimeLimit.setVisibility(View.VISIBLE);
                                    llTimeLimitStarted.setVisibility(View.GONE);
                                    mDataManager.setValueToView(tvPriceTimeLimit, "￥" + goodsDetailBean.getMin_price());
                                    tvMarketPriceTimeLimit.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    tvMarketPriceTimeLimit.getPaint().setAntiAlias(true);
                                    mDataManager.setValueToView(tvMarketPriceTimeLimit, "￥" + goodsDetailBean.getMin_market_price());
                                    mDataManager.setValueToView(tvLimited, "限量" + mDataBean.getSeckill_list().getSeckill_num() + "件");
                                    if (mDataBean.getSeckill_list().getSeckill_day().equals("today"))
                                        mDataManager.setValueToView(tvTime, "今日" + mDataBean.getSeckill_list().getSeckill_time() + "开抢");
                                    else if (mDataBean.getSeckill_list().getSeckill_day().equals("tomorrow"))
                                        mDataManager.setValueToView(tvTime, "明日" + mDataBean.getSeckill_list().getSeckill_time() + "开抢");
                                    else
                                        mDataManager.setValueToView(tvTime, mDataBean.getSeckill_list().getSeckill_day() + "开抢");
                                    // start_time is in seconds and is scaled to milliseconds
                                    // before subtracting the current time. A start 90 seconds away
                                    // gives 90 × 1000 = 90000 ms for the countdown.
                                    long unStartLong = Long.valueOf(mDataBean.getSeckill_list().getStart_time()) * 1000 - TimeUtils.getNowTimeMills();
                                    // 开始倒计时
                                    countDownUnStart.start(unStartLong);
                                    EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_TIME_LIMIT_UNSTART));
                                    // An unstarted seckill opens the spec popup in add-to-cart
                                    // mode. Unless stock is empty, this status survives the final
                                    // status choice below, because that choice applies only when
                                    // there is no seckill.
                                    goodStatus = Constants.GoodsDetail.GOODS_NORMAL_ADD_CART;
                                } else {
                                    llTimeLimit.setVisibility(View.GONE);
                                    llTimeLimitStarted.setVisibility(View.VISIBLE);
                                    mDataManager.setValueToView(tvPriceTimeLimitStarted, "￥" + goodsDetailBean.getMin_price());
                                    tvMarketPriceTimeLimitStarted.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    tvMarketPriceTimeLimitStarted.getPaint().setAntiAlias(true);
                                    mDataManager.setValueToView(tvMarketPriceTimeLimitStarted, "￥" + goodsDetailBean.getMin_market_price());
                                    mDataManager.setValueToView(tvLimitedStarted, "限量" + mDataBean.getSeckill_list().getSeckill_num() + "件");
                                    // The remaining time is counted to the end of the seckill,
                                    // using the same seconds-to-milliseconds scaling as the
                                    // unstarted case.
                                    long endStartLong = Long.valueOf(mDataBean.getSeckill_list().getEnd_time()) * 1000 - TimeUtils.getNowTimeMills();
                                    // 开始倒计时
                                    countdownStarted.start(endStartLong);
                                    EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_TIME_LIMIT_STARTED));
                                    goodStatus = Constants.GoodsDetail.GOODS_SECKILL_STARTED;
                                }
                            } else {
                                // With no seckill, the normal price rows are shown again. A reload
                                // therefore does not leave them hidden from an earlier response.
                                tvPrice.setVisibility(View.VISIBLE);
                                tvMarketPrice.setVisibility(View.VISIBLE);
                                llTimeLimit.setVisibility(View.GONE);
                            }
                            // 是否存在拼团
                            if (mDataBean.getGroup_list().getGroup_id() > 0) {
                                // 初始化不同sku的参与拼团规格价格
                                String[] groupPrices = new String[2]; // 0 规格原价 1 拼团价格
                                // Only the first sku's prices are sent. With an empty sku list,
                                // both array slots stay null and the null array contents are still
                                // posted.
                                if (mDataBean.getGoods_detail().getSku().getList().size() > 0) {
                                    float groupPrice = Float.valueOf(mDataBean.getGoods_detail().getSku().getList().get(0).getPrice()); // 原价
                                    // Uses the same discount rule as the main price. Price "50"
                                    // with factors 0.8 and 1 gives String.valueOf(40.0f), which is
                                    // "40.0", not formatted to two decimals.
                                    groupPrices[0] = String.valueOf(mDataBean.getMember_discount() < 1 || mDataBean.getLimit_discount() < 1 ? Float.valueOf(mDataBean.getGoods_detail().getSku().getList().get(0).getPrice()) * mDataBean.getMember_discount() * mDataBean.getLimit_discount() : groupPrice); // 拼团规格原价
                                    groupPrices[1] = mDataBean.getGoods_detail().getSku().getList().get(0).getGroup_price(); // 拼团规格拼团价格
                                }
                                // 发送拼团价格信息
                                EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_GROUP_SHOPING, groupPrices));
                                // 显示拼团
                                mLlSpec.setVisibility(View.GONE);
                                // The participant count and the scrolling marquee appear only when
                                // at least one open group record exists.
                                if (mDataBean.getGroup_list().getGroup_record_list().size() > 0) {
                                    llGroupShopping.setVisibility(View.VISIBLE);
                                    tvJoinNumber.setText(mDataBean.getGroup_list().getGroup_record_count() + "人在拼团可直接参与");
                                    GroupMarqueeAdapter mGroupMarqueeAdapter = new GroupMarqueeAdapter(mDataBean.getGroup_list().getGroup_record_list());
                                    mGroupMarqueeAdapter.setOnJoinClickListener(new GroupMarqueeAdapter.OnJoinClickListener() {
                                        @Override
                                        public void onClickJoin(GoodsDetailBean.DataBean.GroupListBean.GroupRecordListBean bean) {
                                            new XPopup.Builder(activity)
                                                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                                    .autoOpenSoftInput(true)
                                                    .asCustom(new PopupJoinGroup(activity, bean).setOnConfirmListener(new PopupJoinGroup.OnConfirmListener() {
                                                        @Override
                                                        public void onConfirm(GoodsDetailBean.DataBean.GroupListBean.GroupRecordListBean bean) {
                                                            // The status and recordId are set before showSpec,
                                                            // because the popup receives goodStatus when it
                                                            // opens and onConfirm later reads recordId.
                                                            goodStatus = Constants.GoodsDetail.GOODS_GROUP_SHOPPING_BY_OTHER;
                                                            recordId = bean.getRecord_id() + "";
                                                            showSpec();
                                                        }
                                                    }))
                                                    .show();
                                        }
                                    });
                                    marqueeView.setAdapter(mGroupMarqueeAdapter);
                                }
                            }

                            // Runs after the seckill block, so a bargain overrides the rows and
                            // countdowns that block set. The main price text becomes the lowest
                            // bargain amount.
                            if (mDataBean.getBargain_list().getBargain_id() > 0) {
                                tvMarketPrice.setVisibility(View.GONE);
                                tvPrice.setText("最低砍至：¥" + mDataBean.getBargain_list().getLowest_money());
                                tvDiscountStatus.setVisibility(View.GONE);
                                // Status 1 is the running bargain. Any other status is shown as
                                // not yet started. The bargain block never changes goodStatus.
                                if (mDataBean.getBargain_list().getStatus() == 1) {
                                    llTimeLimit.setVisibility(View.GONE);
                                    llTimeLimitStarted.setVisibility(View.VISIBLE);
                                    mDataManager.setValueToView(tvPriceTimeLimitStarted, "￥" + mDataBean.getBargain_list().getStart_money());
                                    mDataManager.setValueToView(tvLimitedStarted, "限购" + mDataBean.getBargain_list().getLimit_buy() + "件");
                                    // end_bargain_time is in seconds. The days field is enabled
                                    // because a bargain's remaining time can exceed a day.
                                    long endStartLong = Long.valueOf(mDataBean.getBargain_list().getEnd_bargain_time()) * 1000 - TimeUtils.getNowTimeMills();
                                    // 砍价进行中开始倒计时
                                    countdownStarted.dynamicShow(new DynamicConfig.Builder().setShowDay(true).build());
                                    countdownStarted.start(endStartLong);
                                    // Joined and not-yet-joined users get different sticky events.
                                    // Which one is sent depends only on is_join_bargain.
                                    if (mDataBean.getBargain_list().isIs_join_bargain())
                                        EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_BARGAIN_JOINED));
                                    else// 已开抢但还未参与此次砍价
                                        EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_BARGAIN_STARTED));
                                } else {
                                    llTimeLimit.setVisibility(View.VISIBLE);
                                    llTimeLimitStarted.setVisibility(View.GONE);
                                    // tvTime is reused as the "starts in" label, and the seckill
                                    // countdown caption is hidden for the bargain.
                                    mDataManager.setValueToView(tvTime, "距开始");
                                    mDataManager.setValueToView(tvPriceTimeLimit, "￥" + mDataBean.getBargain_list().getStart_money());
                                    mDataManager.setValueToView(tvLimited, "限购" + mDataBean.getBargain_list().getLimit_buy() + "件");
                                    long unStartLong = Long.valueOf(mDataBean.getBargain_list().getStart_bargain_time()) * 1000 - TimeUtils.getNowTimeMills();
                                    tvCountDown.setVisibility(View.GONE);
                                    // 开始倒计时
                                    countDownUnStart.dynamicShow(new DynamicConfig.Builder().setShowDay(true).build());
                                    countDownUnStart.start(unStartLong);
                                    EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_BARGAIN_UNSTART));
                                }
                            }

                            // Runs after the seckill and bargain blocks. Its goodStatus
                            // assignments win unless the stock check below overrides them.
                            if (mDataBean.getIs_presell() == 1) {
                                rlPreSell.setVisibility(View.VISIBLE);
                                tvPromotionType.setVisibility(View.VISIBLE);
                                llPreSellInfo.setVisibility(View.VISIBLE);
                                tvPrice.setVisibility(View.GONE);
                                tvMarketPrice.setVisibility(View.GONE);
                                tvDiscountStatus.setVisibility(View.GONE);
                                tvPromotionType.setText("预售");
                                tvFrontMoney.setText("¥" + mDataBean.getPresell_list().getFirstmoney());
                                tvTotalMoney.setText("¥" + mDataBean.getPresell_list().getAllmoney());
                                tvPreSellLimitBuy.setText("每人限" + mDataBean.getPresell_list().getMaxbuy() + "件");
                                // The balance is allmoney minus firstmoney with two decimals.
                                // allmoney "300" and firstmoney "50" give "定金¥50 + 尾款¥250.00".
                                tvPreSellFonds.setText("定金¥" + mDataBean.getPresell_list().getFirstmoney() + " + 尾款¥" + new DecimalFormat("0.00").format(Float.valueOf(mDataBean.getPresell_list().getAllmoney()) - Float.valueOf(mDataBean.getPresell_list().getFirstmoney())));
                                // 预售进行中
                                if (mDataBean.getPresell_list().getState().equals("1")) {
                                    rlPreSell.setBackgroundColor(Color.parseColor("#FA215F"));
                                    tvPreSellNumber.setText("仅剩" + mDataBean.getPresell_list().getPresellnum() + "件");
                                    long unStartLong = Long.valueOf(mDataBean.getPresell_list().getEnd_time()) * 1000 - TimeUtils.getNowTimeMills();
                                    // 开始倒计时
                                    countDownPreSell.start(unStartLong);
                                    // 在预售进行中，有限售数量
                                    if (Integer.valueOf(mDataBean.getPresell_list().getMaxbuy()) > 0) {
                                        EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_PRESELL_START));
                                        goodStatus = Constants.GoodsDetail.GOODS_PRESELL_START;
                                    }
                                    // 预售进行中，无限售数量
                                    else {
                                        EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_PRESELL_UNSTART));
                                        goodStatus = Constants.GoodsDetail.GOODS_PRESELL_UNSTART;
                                    }
                                }
                                // 预售将开始
                                if (mDataBean.getPresell_list().getState().equals("2")) {
                                    rlPreSell.setBackgroundColor(Color.parseColor("#28B400"));
                                    tvPreSellNumber.setText("限量" + mDataBean.getPresell_list().getMaxbuy() + "件");
                                    long unStartLong = Long.valueOf(mDataBean.getPresell_list().getStart_time()) * 1000 - TimeUtils.getNowTimeMills();
                                    // 开始倒计时
                                    countDownPreSell.start(unStartLong);
                                    EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_PRESELL_UNSTART));
                                    goodStatus = Constants.GoodsDetail.GOODS_PRESELL_UNSTART;
                                }
                            }

                            // 是否所有规格都已无库存
                            boolean noStock = true;
                            for (int i = 0; i < mDataBean.getGoods_detail().getSku().getList().size(); i++) {
                                if (mDataBean.getGoods_detail().getSku().getList().get(i).getStock_num() > 0) {
                                    noStock = false;
                                    break;// 有一项有库存即可
                                }
                            }

                            if (noStock)
                                EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_GOODS_SOLD_OUT));

                            // Stock wins over everything: sold out forces 277. Otherwise
                            // GOODS_VIRTUAL or GOODS_SPEC is chosen only when there is neither a
                            // presell nor a seckill, so a seckill or presell keeps the status set
                            // above.
                            if (noStock) {
                                goodStatus = 277;  // 不能购买
                            } else if (mDataBean.getIs_presell() != 1 && mDataBean.getSeckill_list().getSeckill_id() == -1) {
                                if (isSinSpecType) {
                                    goodStatus = Constants.GoodsDetail.GOODS_VIRTUAL;
                                } else {
                                    goodStatus = Constants.GoodsDetail.GOODS_SPEC;
                                }
                            }

                            // 富文本详情
                            richText.setRichText(mDataBean.getGoods_detail().getDescription());
                        }
                    }

                    @Override
                    public void onError(Response<GoodsDetailBean> response) {
                        // The parent callback runs first. This override only adds a log line, and
                        // the page keeps whatever it showed before.
                        super.onError(response);
                        Log.e("GoodsDetail", "onError: " + response.message());
                    }
                });
    }

    /**
     * Each request assigns its flag only on a successful code. A failed request leaves that flag
     * at "0", which disables the poster share.
     */
    private void getConfig() {
        //海报开关
        OkGo.<PlatFormConfigBean>post("https://www.shop.example/wapapi/config")
                .tag(activity)
                .execute(new DialogCallback<PlatFormConfigBean>(activity, new TypeToken<PlatFormConfigBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<PlatFormConfigBean> response) {
                        if (response.body().getCode() >= 0) {
                            // Prepending "" turns the poster value into a string, so a value of 1
                            // becomes "1" for the equals check in the share click.
                            isPoster = "" + response.body().getData().getAddons().getPoster();//海报开关
                        }
                    }
                });

        OkGo.<UserBean>post("https://www.shop.example/wapapi/Member/memberIndex")
                .tag(activity)
                .execute(new DialogCallback<UserBean>(activity, new TypeToken<UserBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<UserBean> response) {
                        if (response.body().getCode() >= 0) {
                            isDistributor = response.body().getData().getIsdistributor();//分销商标识
                        }
                    }
                });
    }

    // 商品轮播图
    private void getBanner(final List<String> bannerList) {

        // 圆形指示器
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        // All settings must be applied before start(), which builds the pages from the image list
        // and settings given so far. The delay is 2000 ms per page.
        banner.setImages(bannerList);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置指示器位置
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
            }
        });

    }

    /**
     * Reached through the binder's debouncing listeners for these seven ids. Clicks made before
     * the detail has loaded are ignored by the mDataBean check.
     */
    @OnClick({R.id.ivShare, R.id.llFullCut, R.id.llSpec, R.id.llCoupons, R.id.tvCheckMore, R.id.llPreSellRules, R.id.llShop})
    public void onViewClicked(View view) {
        if (mDataBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivShare:// 分享
                // The poster request is used only when the platform has posters on and the user is
                // a distributor with flag "2". Every other case opens the plain share popup
                // directly.
                if (isPoster.equals("1") && isDistributor.equals("2")) {
                    Map<String, String> map3 = new HashMap<>();
                    map3.put("poster_type", 2 + "");
                    map3.put("goods_id", id);
                    OkGo.<PosterBean>post("https://www.shop.example/wapapi/addons/execute/addons/poster/controller/poster/action/getKindPoster")
                            .tag(activity)
                            .params(map3)
                            .execute(new DialogCallback<PosterBean>(activity, new TypeToken<PosterBean>() {
                            }.getType()) {
                                @Override
                                public void onSuccess(Response<PosterBean> response) {
                                    // Unlike the other callbacks, this one requires a code
                                    // strictly above 0. A code of 0 or below falls back to the
                                    // plain share popup.
                                    if (response.body().getCode() > 0) {
                                        new XPopup.Builder(activity)
                                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                                .autoOpenSoftInput(true)
                                                .asCustom(new PopupPoster(getContext(), response.body().getData().getPoster())
                                                        .setOnShareBtnListener(new PopupPoster.OnShareBtnListener() {
                                                            @Override
                                                            public void onShare(Bitmap bitmap) {
                                                                UMImage image = new UMImage(activity, bitmap);//本地图片
                                                                image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                                                                // Shares the bitmap rendered by the popup, scaled
                                                                // down by the SCALE compress style, to the targets
                                                                // in displaylist.
                                                                new ShareAction(activity).setDisplayList(displaylist)
                                                                        .withMedia(image)
                                                                        .setListenerList(shareListener, shareListener).open();
                                                            }
                                                        }))
                                                .show();
                                    } else {
                                        new XPopup.Builder(activity)
                                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                                .autoOpenSoftInput(true)
                                                .asCustom(new PopupShareGoods(getContext())
                                                        .setGoodsPicUrl(mDataBean.getGoods_detail().getGoods_images().size() > 0 ? mDataBean.getGoods_detail().getGoods_images().get(0) : "")
                                                        .setGoodsQrCodeUrl("http://www.shop.example/wap/goods/detail/" + mDataBean.getGoods_detail().getGoods_id() + (StringUtil.isBlank(mDataManager.readTempData("user_code")) ? "" : "?extend_code=" + mDataManager.readTempData("user_code")))
                                                        .setGoodsName(mDataBean.getGoods_detail().getGoods_name())
                                                        .setGoodsPrice(mDataBean.getGoods_detail().getMin_price())
                                                        .setGoodsMarketPrice(mDataBean.getGoods_detail().getMin_market_price())
                                                        .setOnShareBtnListener(new PopupShareGoods.OnShareBtnListener() {
                                                            @Override
                                                            public void onShare(Bitmap bitmap) {
                                                                UMImage image = new UMImage(activity, bitmap);//本地图片
                                                                image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                                                                new ShareAction(activity).setDisplayList(displaylist)
                                                                        .withMedia(image)
                                                                        .setListenerList(shareListener, shareListener).open();
                                                            }
                                                        }))
                                                .show();


                                    }
                                }
                            });
                } else {
                    // Same plain share popup as the fallback above, with the first image (or ""
                    // when there are none), name, price and QR link.
                    new XPopup.Builder(activity)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .autoOpenSoftInput(true)
                            .asCustom(new PopupShareGoods(getContext())
                                    .setGoodsPicUrl(mDataBean.getGoods_detail().getGoods_images().size() > 0 ? mDataBean.getGoods_detail().getGoods_images().get(0) : "")
                                    .setGoodsQrCodeUrl("http://www.shop.example/wap/goods/detail/" + mDataBean.getGoods_detail().getGoods_id() + (StringUtil.isBlank(mDataManager.readTempData("user_code")) ? "" : "?extend_code=" + mDataManager.readTempData("user_code")))
                                    .setGoodsName(mDataBean.getGoods_detail().getGoods_name())
                                    .setGoodsPrice(mDataBean.getGoods_detail().getMin_price())
                                    .setGoodsMarketPrice(mDataBean.getGoods_detail().getMin_market_price())
                                    .setOnShareBtnListener(new PopupShareGoods.OnShareBtnListener() {
                                        @Override
                                        public void onShare(Bitmap bitmap) {
                                            UMImage image = new UMImage(activity, bitmap);//本地图片
                                            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                                            new ShareAction(activity).setDisplayList(displaylist)
                                                    .withMedia(image)
                                                    .setListenerList(shareListener, shareListener).open();
                                        }
                                    }))
                            .show();

                }

                break;
            case R.id.llFullCut: // 满减赠信息
                // The popup receives the whole bean and reads the full-cut list itself. Dragging
                // is disabled.
                new XPopup.Builder(getContext())
                        .enableDrag(false)
                        .asCustom(new PopupFullCut(getContext(), mDataBean))
                        .show();
                break;
            case R.id.llCoupons: // 优惠券信息
                new XPopup.Builder(getContext())
                        .enableDrag(false)
                        .asCustom(new GoodDetailCouponPopup(getContext(), mDataBean.getCoupon_type_list(), mDataBean.getGoods_detail().getShop_name(), "goodsDetail")
                                .setOnClickReceivedListener(new GoodDetailCouponPopup.OnClickReceivedListener() {
                                    @Override
                                    public void onReceived(GoodDetailCouponPopup popup, GoodsDetailBean.DataBean.couponTypeListBean bean) {
                                        // Claiming a coupon requires the stored is_login flag.
                                        // Success dismisses the popup, and both outcomes show the
                                        // server message.
                                        if (mDataManager.readBooleanTempData("is_login")) {
                                            // 进行领券操作
                                            OkGo.<BaseBean>post("https://www.shop.example/wapapi/goods/recieve_coup")
                                                    .tag(activity)
                                                    .params("coupon_type_id", bean.getCoupon_type_id())
                                                    .execute(new DialogCallback<BaseBean>(false, activity, new TypeToken<BaseBean>() {
                                                    }.getType()) {
                                                        @Override
                                                        public void onSuccess(Response<BaseBean> response) {
                                                            if (response.body().getCode() >= 0) {
                                                                popup.dismiss();
                                                                ToastUtil.showToast(response.body().getMessage());
                                                            } else {
                                                                ToastUtil.showToast(response.body().getMessage());
                                                            }
                                                        }
                                                    });
                                        } else {
                                            // When the user is not logged in, the host activity is
                                            // finished and the login screen is started with
                                            // request code 0.
                                            getActivity().finish();
                                            Intent intent = new Intent();
                                            intent.setClass(getContext(), LoginActivity.class);
                                            startActivityForResult(intent, 0);
                                        }
                                    }
                                }))
                        .show();
                break;
            case R.id.llSpec:
                showSpec();
                break;
            case R.id.tvCheckMore:// 查看拼团记录
                // Picking a record in the list follows the same path as the marquee join: BY_OTHER
                // status, recordId, then the spec popup.
                new XPopup.Builder(activity)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .autoOpenSoftInput(true)
                        .asCustom(new PopupGroupList(activity, mDataBean.getGroup_list().getGroup_record_list()).setOnConfirmListner(new PopupGroupList.OnConfirmListener() {
                            @Override
                            public void onConfirm(GoodsDetailBean.DataBean.GroupListBean.GroupRecordListBean bean) {
                                goodStatus = Constants.GoodsDetail.GOODS_GROUP_SHOPPING_BY_OTHER;
                                recordId = bean.getRecord_id() + "";
                                showSpec();
                            }
                        }))
                        .show();
                break;
            case R.id.llShop: // 店铺
                Bundle bundle = new Bundle();
                // The shop id is passed as a string under "id".
                bundle.putString("id", "" + mDataBean.getGoods_detail().getShop_id());
                mDataManager.gotoActivity(ShopHomeAct.class, bundle);
                break;
            case R.id.llPreSellRules: // 预售规则
                // The popup receives the presell block of the current bean.
                new XPopup.Builder(getContext())
                        .enableDrag(false)
                        .asCustom(new PreSellRulesPopup(getContext(), mDataBean.getPresell_list()))
                        .show();
                break;
        }
    }

    /**
     * The popup is built on the first call with the goodStatus and mDataBean current at that
     * moment. Later calls pass only the fresh goodStatus through setGoodsStatus before showing it
     * again.
     */
    private void showSpec() {
        if (chooseSpecPopup == null)
            chooseSpecPopup = new ChooseSpecPopup(getContext(), goodStatus, mDataBean).setConfirmListener(new ChooseSpecPopup.OnChooseSpecConfirmListener() {
                @Override
                public void chooseSku(Sku sku) {
                    // A null sku means nothing is chosen yet, and the row shows the prompt
                    // instead.
                    if (sku == null) {
                        tvSpec.setText("请选择规格");
                    } else {
                        String specData = "已选择：";
                        // Joins the attribute values, each followed by a space. The values "Red"
                        // and "XL" give "已选择：Red XL ".
                        for (int i = 0; i < sku.getAttributes().size(); i++) {
                            specData += sku.getAttributes().get(i).getValue() + " ";
                        }
                        tvSpec.setText(specData);
                        // Only presell statuses react to the chosen sku. A sku with a positive
                        // limit switches to the started presell flow, otherwise to the unstarted
                        // one, and the matching sticky event is posted.
                        switch (goodStatus) {
                            case Constants.GoodsDetail.GOODS_PRESELL_START: // 预售
                            case Constants.GoodsDetail.GOODS_PRESELL_UNSTART:
                                // 按所选规格是否有限售数量切换预售状态
                                if (sku.getLimitNum() > 0) {
                                    goodStatus = Constants.GoodsDetail.GOODS_PRESELL_START;
                                    EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_PRESELL_START));
                                } else {
                                    goodStatus = Constants.GoodsDetail.GOODS_PRESELL_UNSTART;
                                    EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_PRESELL_UNSTART));
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }

                @Override
                public void onConfirm(int status, Sku sku) {
                    Bundle bundle = new Bundle();
                    switch (status) {
                        case Constants.GoodsDetail.GOODS_NORMAL_BUY_NOW:
                        case Constants.GoodsDetail.GOODS_GROUP_SHOPPING_SINGLE:
                        case Constants.GoodsDetail.GOODS_SPEC:// 立即购买
                        case Constants.GoodsDetail.GOODS_VIRTUAL:// 立即购买
                            bundle.putString("sku_id", sku.getId() + "");
                            bundle.putString("num", sku.getNum() + "");
                            bundle.putString("order_tag", "buy_now");
                            mDataManager.gotoActivity(ConfirmOrderAct.class, bundle);
                            break;
                        // Add to cart is the only branch that posts a request instead of opening
                        // the order screen. It adds seckill_id when a seckill is active.
                        case Constants.GoodsDetail.GOODS_NORMAL_ADD_CART:// 加入购物车
                            Map<String, String> map = new HashMap<>();
                            map.put("sku_id", sku.getId() + "");
                            map.put("num", sku.getNum() + "");
                            if (mDataBean.getSeckill_list().getSeckill_id() != -1)
                                map.put("seckill_id", mDataBean.getSeckill_list().getSeckill_id() + "");
                            OkGo.<AddCartBean>post("https://www.shop.example/wapapi/goods/addCart")
                                    .tag(activity)
                                    .params(map)
                                    .execute(new DialogCallback<AddCartBean>(activity, new TypeToken<AddCartBean>() {
                                    }.getType()) {
                                        @Override
                                        public void onSuccess(Response<AddCartBean> response) {
                                            if (response.body().getCode() >= 0) {
                                                // Posted only on success, so the cart event follows
                                                // an actual add.
                                                EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_GOODS_DETAIL_GOTO_CART));
                                                ToastUtil.showToast(response.body().getMessage());
                                            }
                                        }
                                    });

                            break;
                        // Buy now for a started seckill, with the seckill id attached when one is
                        // active.
                        case Constants.GoodsDetail.GOODS_SECKILL_STARTED:// 限时抢购
                            bundle.putString("sku_id", sku.getId() + "");
                            bundle.putString("num", sku.getNum() + "");
                            bundle.putString("order_tag", "buy_now");
                            // 添加限时抢购活动id
                            if (mDataBean.getSeckill_list().getSeckill_id() != -1) {
                                bundle.putString("seckill_id", mDataBean.getSeckill_list().getSeckill_id() + "");
                            }
                            mDataManager.gotoActivity(ConfirmOrderAct.class, bundle);
                            break;
                        // Starting one's own group. group_id is added unless it is -1.
                        case Constants.GoodsDetail.GOODS_GROUP_SHOPPING_BY_SELF: // 拼团
                            bundle.putString("sku_id", sku.getId() + "");
                            bundle.putString("num", sku.getNum() + "");
                            bundle.putString("order_tag", "buy_now");
                            if (mDataBean.getGroup_list().getGroup_id() != -1) {
                                bundle.putString("group_id", mDataBean.getGroup_list().getGroup_id() + "");
                            }
                            mDataManager.gotoActivity(ConfirmOrderAct.class, bundle);
                            break;
                        // Joining an existing group. group_id is always added, and record_id comes
                        // from the recordId chosen earlier.
                        case Constants.GoodsDetail.GOODS_GROUP_SHOPPING_BY_OTHER:// 参团
                            bundle.putString("sku_id", sku.getId() + "");
                            bundle.putString("num", sku.getNum() + "");
                            bundle.putString("order_tag", "buy_now");
                            bundle.putString("group_id", mDataBean.getGroup_list().getGroup_id() + "");
                            bundle.putString("record_id", recordId);
                            mDataManager.gotoActivity(ConfirmOrderAct.class, bundle);
                            break;
                        // Only the started presell can order. It carries presell_id from the bean.
                        case Constants.GoodsDetail.GOODS_PRESELL_START:// 预售
                            bundle.putString("sku_id", sku.getId() + "");
                            bundle.putString("num", sku.getNum() + "");
                            bundle.putString("order_tag", "buy_now");
                            bundle.putString("presell_id", mDataBean.getPresell_list().getPresell_id());
                            mDataManager.gotoActivity(ConfirmOrderAct.class, bundle);
                            break;
                        // Any other status, including the unstarted presell, makes confirm do
                        // nothing.
                        default:
                            break;
                    }
                }
            });
        // Pushes the current goodStatus into the popup on every show, because the popup instance
        // outlives status changes.
        new XPopup.Builder(getContext()).enableDrag(false)
                .asCustom(chooseSpecPopup.setGoodsStatus(goodStatus))
                .show();
    }

    /**
     * 事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventGoto eg) {
        // 客服
        if (eg.getFlag() == EventTags.GOTO_CUSTOM_SERVICE) {
            // Sends the shop and goods ids to fetch customer-service data. This branch and the
            // bargain branch read mDataBean, so they rely on the detail having loaded.
            OkGo.<CustomServiceBean>post("https://www.shop.example/wapapi/goods/qlkefuInfo")
                    .tag(activity)
                    .params("shop_id", mDataBean.getGoods_detail().getShop_id())
                    .params("goods_id", id)
                    .execute(new DialogCallback<CustomServiceBean>(activity, new TypeToken<CustomServiceBean>() {
                    }.getType()) {
                        @Override
                        public void onSuccess(Response<CustomServiceBean> response) {
                            if (response.body().getCode() >= 0) {
                                // domain2 is the base link. Each query value is appended in turn,
                                // and uid and goods_id are added without encoding.
                                String encodedPath = response.body().getData().getDomain2();
                                // User and goods text values are Base64-encoded before being put
                                // into the query. The cover is the first goods image, or "" when
                                // there are none.
                                String avatar = Base64Util.encode(mDataManager.readTempData("header"));
                                String mPicCover = Base64Util.encode(mDataBean.getGoods_detail().getGoods_images().size() > 0 ? mDataBean.getGoods_detail().getGoods_images().get(0) : "");
                                String uname = Base64Util.encode(mDataManager.readTempData("name"));
                                String mRegTime = Base64Util.encode(mDataManager.readTempData("rg_time"));
                                String mGoodsName = Base64Util.encode(mDataBean.getGoods_detail().getGoods_name());
                                String mPrice = Base64Util.encode(mDataBean.getGoods_detail().getMin_price());
                                encodedPath = encodedPath + "?uid=" + mDataManager.readTempData("id");
                                encodedPath = encodedPath + "&uname=" + uname;
                                encodedPath = encodedPath + "&avatar=" + avatar;
                                encodedPath = encodedPath + "&regtime=" + mRegTime;
                                encodedPath = encodedPath + "&goods_id=" + id;
                                encodedPath = encodedPath + "&goods_name=" + mGoodsName;
                                encodedPath = encodedPath + "&price=" + mPrice;
                                encodedPath = encodedPath + "&pic_cover=" + mPicCover;

                                Bundle bundle = new Bundle();
                                bundle.putString("url", encodedPath);
                                // Opens the assembled link with CustomServiceActivity under the
                                // "url" key.
                                mDataManager.gotoActivity(CustomServiceActivity.class, bundle);
                            }
                        }
                    });

        }

        if (eg.getFlag() == EventTags.GOTO_SHOW_SPEC) {
            // The event's value becomes goodStatus before the popup opens, so the sender chooses
            // the spec popup's mode.
            goodStatus = eg.getValue();
            showSpec();
        }

        if (eg.getFlag() == EventTags.GOTO_BARGAIN_DETAIL) {
            Bundle bundle = new Bundle();
            // Passes the bargain id, bargain user id and goods id from the loaded bean as strings.
            bundle.putString("bargainId", "" + mDataBean.getBargain_list().getBargain_id());
            bundle.putString("bargainUId", "" + mDataBean.getBargain_list().getBargain_uid());
            bundle.putString("goodsId", "" + mDataBean.getGoods_detail().getGoods_id());
            mDataManager.gotoActivity(BargainDetailAct.class, bundle);
        }

        if (eg.getFlag() == EventTags.REFRESH_GOODS_DETAIL) {
            // Reloads the detail only. The config flags are not requested again.
            getGoodsDetail();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow super.onCreateView, which inflates the layout that the binder
        // searches.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every view field. The response callbacks that set these views do not
        // check for this.
        ButterKnife.unbind(this);
    }

    /**
     * Handed to setListenerList in each share action started from the share click.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
