/*
 * Connects GoodsDetailFragment's layout views to its fields and to its click handler. bind looks
 * up each id in source through the Finder, casts the view to the field's type and assigns it on
 * target. For seven ids it also attaches a debouncing listener that forwards to
 * target.onViewClicked. unbind nulls the same fields. The fragment calls bind from onCreateView
 * once the layout exists, and calls unbind from onDestroyView.
 */
package com.allevio.vslaiappnew.ui.activity.home.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class GoodsDetailFragment$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.home.goods.GoodsDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string is used only in the failure message. It names both the field and the
    // handler, because this view is stored and also wired for clicks.
    View ivShare= finder
        .findRequiredView(source, R.id.ivShare,
            "field 'ivShare' and method 'onViewClicked'");
    // castView checks the view against the declared field type (ImageView here). A layout that
    // uses a different widget class under this id makes bind fail instead of assigning it.
    target.ivShare= finder
        .castView((View)ivShare, R.id.ivShare,
            "field 'ivShare'");
    // DebouncingOnClickListener drops clicks that arrive again before the current one has been
    // handled. A double tap therefore opens one popup or starts one request, not two.
    ivShare.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every wired view calls the same handler, which switches on view.getId(). Adding a
          // clickable id means adding a case there as well.
          target.onViewClicked(p0);
        }
      });
    // The id is llSpec but the field is mLlSpec. The description strings use the field name so
    // that failure messages point at the Java field.
    View llSpec= finder
        .findRequiredView(source, R.id.llSpec,
            "field 'mLlSpec' and method 'onViewClicked'");
    target.mLlSpec= finder
        .castView((View)llSpec, R.id.llSpec,
            "field 'mLlSpec'");
    llSpec.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    View llShop= finder
        .findRequiredView(source, R.id.llShop,
            "field 'mLlShop' and method 'onViewClicked'");
    target.mLlShop= finder
        .castView((View)llShop, R.id.llShop,
            "field 'mLlShop'");
    llShop.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // Views without a click handler are found and cast in one nested expression, because no local
    // is needed to attach a listener afterwards.
    target.mLlContainer= finder.castView(
        (View)finder.findRequiredView(source, R.id.llContainer,
            "field 'mLlContainer'"),
        R.id.llContainer, "field 'mLlContainer'");
    target.banner= finder.castView(
        (View)finder.findRequiredView(source, R.id.banner,
            "field 'banner'"),
        R.id.banner, "field 'banner'");
    target.tvGoodsName= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvGoodsName,
            "field 'tvGoodsName'"),
        R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvPrice= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvPrice,
            "field 'tvPrice'"),
        R.id.tvPrice, "field 'tvPrice'");
    target.tvFreight= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvFreight,
            "field 'tvFreight'"),
        R.id.tvFreight, "field 'tvFreight'");
    target.tvSales= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvSales,
            "field 'tvSales'"),
        R.id.tvSales, "field 'tvSales'");
    target.tvMarketPrice= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvMarketPrice,
            "field 'tvMarketPrice'"),
        R.id.tvMarketPrice, "field 'tvMarketPrice'");
    // llFullCut and llCoupons are stored and also clickable. The fragment toggles their visibility
    // and opens popups from them.
    View llFullCut= finder
        .findRequiredView(source, R.id.llFullCut,
            "field 'llFullCut' and method 'onViewClicked'");
    target.llFullCut= finder
        .castView((View)llFullCut, R.id.llFullCut,
            "field 'llFullCut'");
    llFullCut.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    View llCoupons= finder
        .findRequiredView(source, R.id.llCoupons,
            "field 'llCoupons' and method 'onViewClicked'");
    target.llCoupons= finder
        .castView((View)llCoupons, R.id.llCoupons,
            "field 'llCoupons'");
    llCoupons.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // From here to richText, every view is only stored. The fragment changes them from its
    // detail-response callback.
    target.llReturnBrokerage= finder.castView(
        (View)finder.findRequiredView(source, R.id.llReturnBrokerage,
            "field 'llReturnBrokerage'"),
        R.id.llReturnBrokerage, "field 'llReturnBrokerage'");
    target.llReturnPoints= finder.castView(
        (View)finder.findRequiredView(source, R.id.llReturnPoints,
            "field 'llReturnPoints'"),
        R.id.llReturnPoints, "field 'llReturnPoints'");
    target.llTimeLimit= finder.castView(
        (View)finder.findRequiredView(source, R.id.llTimeLimit,
            "field 'llTimeLimit'"),
        R.id.llTimeLimit, "field 'llTimeLimit'");
    target.llTimeLimitStarted= finder.castView(
        (View)finder.findRequiredView(source, R.id.llTimeLimitStarted,
            "field 'llTimeLimitStarted'"),
        R.id.llTimeLimitStarted, "field 'llTimeLimitStarted'");
    target.tvFullCut= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvFullCut,
            "field 'tvFullCut'"),
        R.id.tvFullCut, "field 'tvFullCut'");
    target.tvFullReduction= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvFullReduction,
            "field 'tvFullReduction'"),
        R.id.tvFullReduction, "field 'tvFullReduction'");
    target.tvCoupons= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvCoupons,
            "field 'tvCoupons'"),
        R.id.tvCoupons, "field 'tvCoupons'");
    target.tvCouponsReduction= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvCouponsReduction,
            "field 'tvCouponsReduction'"),
        R.id.tvCouponsReduction, "field 'tvCouponsReduction'");
    target.tvPriceTimeLimit= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvPriceTimeLimit,
            "field 'tvPriceTimeLimit'"),
        R.id.tvPriceTimeLimit, "field 'tvPriceTimeLimit'");
    target.tvMarketPriceTimeLimit= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvMarketPriceTimeLimit,
            "field 'tvMarketPriceTimeLimit'"),
        R.id.tvMarketPriceTimeLimit, "field 'tvMarketPriceTimeLimit'");
    target.tvLimited= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvLimited,
            "field 'tvLimited'"),
        R.id.tvLimited, "field 'tvLimited'");
    target.tvPriceTimeLimitStarted= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvPriceTimeLimitStarted,
            "field 'tvPriceTimeLimitStarted'"),
        R.id.tvPriceTimeLimitStarted, "field 'tvPriceTimeLimitStarted'");
    target.tvMarketPriceTimeLimitStarted= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvMarketPriceTimeLimitStarted,
            "field 'tvMarketPriceTimeLimitStarted'"),
        R.id.tvMarketPriceTimeLimitStarted, "field 'tvMarketPriceTimeLimitStarted'");
    target.tvLimitedStarted= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvLimitedStarted,
            "field 'tvLimitedStarted'"),
        R.id.tvLimitedStarted, "field 'tvLimitedStarted'");
    target.tvTime= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvTime,
            "field 'tvTime'"),
        R.id.tvTime, "field 'tvTime'");
    target.tvCountDown= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvCountDown,
            "field 'tvCountDown'"),
        R.id.tvCountDown, "field 'tvCountDown'");
    // Both countdown fields are CountdownView instances. The fragment starts them with millisecond
    // durations, so a wrong widget type here fails at the cast.
    target.countDownUnStart= finder.castView(
        (View)finder.findRequiredView(source, R.id.countDownUnStart,
            "field 'countDownUnStart'"),
        R.id.countDownUnStart, "field 'countDownUnStart'");
    target.countdownStarted= finder.castView(
        (View)finder.findRequiredView(source, R.id.countdownStarted,
            "field 'countdownStarted'"),
        R.id.countdownStarted, "field 'countdownStarted'");
    target.tvReturnBrokerage= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvReturnBrokerage,
            "field 'tvReturnBrokerage'"),
        R.id.tvReturnBrokerage, "field 'tvReturnBrokerage'");
    target.tvReturnPoints= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvReturnPoints,
            "field 'tvReturnPoints'"),
        R.id.tvReturnPoints, "field 'tvReturnPoints'");
    target.tvPromotionType= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvPromotionType,
            "field 'tvPromotionType'"),
        R.id.tvPromotionType, "field 'tvPromotionType'");
    target.tvShopName= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvShopName,
            "field 'tvShopName'"),
        R.id.tvShopName, "field 'tvShopName'");
    target.tvJoinNumber= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvJoinNumber,
            "field 'tvJoinNumber'"),
        R.id.tvJoinNumber, "field 'tvJoinNumber'");
    target.tvDiscountStatus= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvDiscountStatus,
            "field 'tvDiscountStatus'"),
        R.id.tvDiscountStatus, "field 'tvDiscountStatus'");
    target.tvFrontMoney= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvFrontMoney,
            "field 'tvFrontMoney'"),
        R.id.tvFrontMoney, "field 'tvFrontMoney'");
    target.tvTotalMoney= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvTotalMoney,
            "field 'tvTotalMoney'"),
        R.id.tvTotalMoney, "field 'tvTotalMoney'");
    target.tvPreSellNumber= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvPreSellNumber,
            "field 'tvPreSellNumber'"),
        R.id.tvPreSellNumber, "field 'tvPreSellNumber'");
    target.tvSpec= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvSpec,
            "field 'tvSpec'"),
        R.id.tvSpec, "field 'tvSpec'");
    target.tvPreSellStatus= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvPreSellStatus,
            "field 'tvPreSellStatus'"),
        R.id.tvPreSellStatus, "field 'tvPreSellStatus'");
    target.countDownPreSell= finder.castView(
        (View)finder.findRequiredView(source, R.id.countDownPreSell,
            "field 'countDownPreSell'"),
        R.id.countDownPreSell, "field 'countDownPreSell'");
    target.marqueeView= finder.castView(
        (View)finder.findRequiredView(source, R.id.marqueeView,
            "field 'marqueeView'"),
        R.id.marqueeView, "field 'marqueeView'");
    target.llGroupShopping= finder.castView(
        (View)finder.findRequiredView(source, R.id.llGroupShopping,
            "field 'llGroupShopping'"),
        R.id.llGroupShopping, "field 'llGroupShopping'");
    target.rlPreSell= finder.castView(
        (View)finder.findRequiredView(source, R.id.rlPreSell,
            "field 'rlPreSell'"),
        R.id.rlPreSell, "field 'rlPreSell'");
    target.llPreSellInfo= finder.castView(
        (View)finder.findRequiredView(source, R.id.llPreSellInfo,
            "field 'llPreSellInfo'"),
        R.id.llPreSellInfo, "field 'llPreSellInfo'");
    target.tvPreSellLimitBuy= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvPreSellLimitBuy,
            "field 'tvPreSellLimitBuy'"),
        R.id.tvPreSellLimitBuy, "field 'tvPreSellLimitBuy'");
    target.tvPreSellFonds= finder.castView(
        (View)finder.findRequiredView(source, R.id.tvPreSellFonds,
            "field 'tvPreSellFonds'"),
        R.id.tvPreSellFonds, "field 'tvPreSellFonds'");
    target.richText= finder.castView(
        (View)finder.findRequiredView(source, R.id.richText,
            "field 'richText'"),
        R.id.richText, "field 'richText'");
    ((View)finder.findRequiredView(source, R.id.llPreSellRules,
        "method 'onViewClicked'"))
          .setOnClickListener(new DebouncingOnClickListener() {
        // llPreSellRules is looked up only to attach the click. No field holds it, so unbind has
        // nothing to clear for it.
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    ((View)finder.findRequiredView(source, R.id.tvCheckMore,
        "method 'onViewClicked'"))
          .setOnClickListener(new DebouncingOnClickListener() {
        // tvCheckMore is likewise click-only. It opens the group-record list in the fragment.
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears exactly the fields that bind assigned, in the same order. Any fragment code that runs
   * after onDestroyView sees null views.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void unbind(T target) {
    target.ivShare=null;
    target.mLlSpec=null;
    target.mLlShop=null;
    target.mLlContainer=null;
    target.banner=null;
    target.tvGoodsName=null;
    target.tvPrice=null;
    target.tvFreight=null;
    target.tvSales=null;
    target.tvMarketPrice=null;
    target.llFullCut=null;
    target.llCoupons=null;
    target.llReturnBrokerage=null;
    target.llReturnPoints=null;
    target.llTimeLimit=null;
    target.llTimeLimitStarted=null;
    target.tvFullCut=null;
    target.tvFullReduction=null;
    target.tvCoupons=null;
    target.tvCouponsReduction=null;
    target.tvPriceTimeLimit=null;
    target.tvMarketPriceTimeLimit=null;
    target.tvLimited=null;
    target.tvPriceTimeLimitStarted=null;
    target.tvMarketPriceTimeLimitStarted=null;
    target.tvLimitedStarted=null;
    target.tvTime=null;
    target.tvCountDown=null;
    target.countDownUnStart=null;
    target.countdownStarted=null;
    target.tvReturnBrokerage=null;
    target.tvReturnPoints=null;
    target.tvPromotionType=null;
    target.tvShopName=null;
    target.tvJoinNumber=null;
    target.tvDiscountStatus=null;
    target.tvFrontMoney=null;
    target.tvTotalMoney=null;
    target.tvPreSellNumber=null;
    target.tvSpec=null;
    target.tvPreSellStatus=null;
    target.countDownPreSell=null;
    target.marqueeView=null;
    target.llGroupShopping=null;
    target.rlPreSell=null;
    target.llPreSellInfo=null;
    target.tvPreSellLimitBuy=null;
    target.tvPreSellFonds=null;
    // richText is the last field bound. A new field added to bind also needs its null assignment
    // added to this list.
    target.richText=null;
  }
}
