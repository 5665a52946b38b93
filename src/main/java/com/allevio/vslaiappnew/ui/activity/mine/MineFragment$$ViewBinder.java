/*
 * Connects the fragment's layout views to the fragment. `bind` looks up each view by its resource
 * id and stores it in the matching fragment field. For the views that take taps, it also attaches
 * a debounced listener that calls the fragment's single `onViewClicked` handler. `unbind` later
 * nulls exactly the fields that `bind` assigned. The two methods form a pair: `MineFragment` calls
 * `bind` from `onCreateView` and `unbind` from `onDestroyView`, so the fields are non-null only
 * between those two calls.
 */
package com.allevio.vslaiappnew.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

/**
 * Binder for `MineFragment` or any subclass of it. It reaches the package-private fields and the
 * public `onViewClicked` directly, so it must stay in the fragment's package and its assignments
 * must match the fragment's field names and types.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * `source` is the root view handed over by `ButterKnife.bind(this, view)`, and `finder` searches
   * inside it. Every lookup here is "required": a missing id stops binding with an exception
   * carrying the description string. Any fields bound before the failure stay set. Fields after it
   * stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is used only in the error message when `ivHeader` is absent from the
    // layout. The same string pattern repeats for every view below.
    view = finder.findRequiredView(source, R.id.ivHeader, "field 'mIvHeader' and method 'onViewClicked'");
    // `castView` converts the found `View` to the field's declared type, which here is
    // `HttpImageView`. If the layout declares a different widget class for this id, binding stops
    // at this line.
    target.mIvHeader = finder.castView(view, R.id.ivHeader, "field 'mIvHeader'");
    // `DebouncingOnClickListener` ignores a second tap that arrives before the main thread
    // re-enables clicks after the first. A quick double tap therefore opens at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this method forwards to the same `onViewClicked`, which chooses its
        // action by switching on `p0.getId()`. A new clickable id needs both a listener here and a
        // case there.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSetting, "field 'mIvSetting' and method 'onViewClicked'");
    target.mIvSetting = finder.castView(view, R.id.ivSetting, "field 'mIvSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMineAssets, "field 'mLlMineAssets' and method 'onViewClicked'");
    target.mLlMineAssets = finder.castView(view, R.id.llMineAssets, "field 'mLlMineAssets'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMoney, "field 'mLlMoney' and method 'onViewClicked'");
    target.mLlMoney = finder.castView(view, R.id.llMoney, "field 'mLlMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llIntegral, "field 'mLlIntegral' and method 'onViewClicked'");
    target.mLlIntegral = finder.castView(view, R.id.llIntegral, "field 'mLlIntegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCoupons, "field 'mLlCoupons' and method 'onViewClicked'");
    target.mLlCoupons = finder.castView(view, R.id.llCoupons, "field 'mLlCoupons'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llAllOrder, "field 'mLlAllOrder' and method 'onViewClicked'");
    target.mLlAllOrder = finder.castView(view, R.id.llAllOrder, "field 'mLlAllOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // `llExtendCode` is bound as a field only, with no listener. The fragment shows or hides it
    // from member data; it does not react to taps.
    view = finder.findRequiredView(source, R.id.llExtendCode, "field 'llExtendCode'");
    target.llExtendCode = finder.castView(view, R.id.llExtendCode, "field 'llExtendCode'");
    view = finder.findRequiredView(source, R.id.tvDistribution, "field 'mTvDistribution' and method 'onViewClicked'");
    target.mTvDistribution = finder.castView(view, R.id.tvDistribution, "field 'mTvDistribution'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShareOutBonus, "field 'mTvShareOutBonus' and method 'onViewClicked'");
    target.mTvShareOutBonus = finder.castView(view, R.id.tvShareOutBonus, "field 'mTvShareOutBonus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChannel, "field 'mTvChannel' and method 'onViewClicked'");
    target.mTvChannel = finder.castView(view, R.id.tvChannel, "field 'mTvChannel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvGoodsCollection, "field 'mTvGoodsCollection' and method 'onViewClicked'");
    target.mTvGoodsCollection = finder.castView(view, R.id.tvGoodsCollection, "field 'mTvGoodsCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShopCollect, "field 'mTvShopCollect' and method 'onViewClicked'");
    target.mTvShopCollect = finder.castView(view, R.id.tvShopCollect, "field 'mTvShopCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAbout, "field 'mTvAbout' and method 'onViewClicked'");
    target.mTvAbout = finder.castView(view, R.id.tvAbout, "field 'mTvAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPayment, "field 'mTvPayment' and method 'onViewClicked'");
    target.mTvPayment = finder.castView(view, R.id.tvPayment, "field 'mTvPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDelivery, "field 'mTvDelivery' and method 'onViewClicked'");
    target.mTvDelivery = finder.castView(view, R.id.tvDelivery, "field 'mTvDelivery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvStayTakeDelivery, "field 'mTvStayTakeDelivery' and method 'onViewClicked'");
    target.mTvStayTakeDelivery = finder.castView(view, R.id.tvStayTakeDelivery, "field 'mTvStayTakeDelivery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvHaveTakeDelivery, "field 'mTvHaveTakeDelivery' and method 'onViewClicked'");
    target.mTvHaveTakeDelivery = finder.castView(view, R.id.tvHaveTakeDelivery, "field 'mTvHaveTakeDelivery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAfterSale, "field 'mTvAfterSale' and method 'onViewClicked'");
    target.mTvAfterSale = finder.castView(view, R.id.tvAfterSale, "field 'mTvAfterSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the user name, level, balance, points, coupon, gift voucher and consume-card
    // labels, plus the recommend code label, are display-only fields. None of them gets a click
    // listener.
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tvLevel, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tvBalance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tvBalance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tvIntegral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.tvIntegral, "field 'tvIntegral'");
    view = finder.findRequiredView(source, R.id.tvCoupNum, "field 'tvCoupNum'");
    target.tvCoupNum = finder.castView(view, R.id.tvCoupNum, "field 'tvCoupNum'");
    view = finder.findRequiredView(source, R.id.tvGiftNum, "field 'tvGiftNum'");
    target.tvGiftNum = finder.castView(view, R.id.tvGiftNum, "field 'tvGiftNum'");
    view = finder.findRequiredView(source, R.id.tvConsumeNum, "field 'tvConsumeNum'");
    target.tvConsumeNum = finder.castView(view, R.id.tvConsumeNum, "field 'tvConsumeNum'");
    view = finder.findRequiredView(source, R.id.tvRecommendCode, "field 'tvRecommendCode'");
    target.tvRecommendCode = finder.castView(view, R.id.tvRecommendCode, "field 'tvRecommendCode'");
    // `lineHide` is declared as a plain `View`, so the found view is assigned without a cast. Any
    // widget type under this id is accepted.
    view = finder.findRequiredView(source, R.id.lineHide, "field 'lineHide'");
    target.lineHide = view;
    view = finder.findRequiredView(source, R.id.llHide, "field 'llHide'");
    target.llHide = finder.castView(view, R.id.llHide, "field 'llHide'");
    // `imgExtend` is both a field and a click target: the fragment flips its icon inside the same
    // handler that this listener calls.
    view = finder.findRequiredView(source, R.id.imgExtend, "field 'imgExtend' and method 'onViewClicked'");
    target.imgExtend = finder.castView(view, R.id.imgExtend, "field 'imgExtend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // `clBindPhone` is bound so the fragment can show or hide it, and it also receives taps that
    // open the bind-phone dialog.
    view = finder.findRequiredView(source, R.id.clBindPhone, "field 'clBindPhone' and method 'onViewClicked'");
    target.clBindPhone = finder.castView(view, R.id.clBindPhone, "field 'clBindPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // `llConsume`, `llGift`, `tvMicroShop`, `tvPointShop`, `tvTaskCenter`, `tvShopEntering` and
    // `imgCopy` get listeners only and no field. For that reason `unbind` has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.llConsume, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llGift, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMicroShop, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPointShop, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTaskCenter, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShopEntering, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgCopy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that `bind` assigned, in the same order, so the fragment keeps no references
   * to the destroyed view hierarchy. Listeners stay attached to the views themselves. A field
   * added to `bind` must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.mIvHeader = null;
    target.mIvSetting = null;
    target.mLlMineAssets = null;
    target.mLlMoney = null;
    target.mLlIntegral = null;
    target.mLlCoupons = null;
    target.mLlAllOrder = null;
    target.llExtendCode = null;
    target.mTvDistribution = null;
    target.mTvShareOutBonus = null;
    target.mTvChannel = null;
    target.mTvGoodsCollection = null;
    target.mTvShopCollect = null;
    target.mTvAbout = null;
    target.mTvPayment = null;
    target.mTvDelivery = null;
    target.mTvStayTakeDelivery = null;
    target.mTvHaveTakeDelivery = null;
    target.mTvAfterSale = null;
    target.tvUserName = null;
    target.tvLevel = null;
    target.tvBalance = null;
    target.tvIntegral = null;
    target.tvCoupNum = null;
    target.tvGiftNum = null;
    target.tvConsumeNum = null;
    target.tvRecommendCode = null;
    target.lineHide = null;
    target.llHide = null;
    target.imgExtend = null;
    target.clBindPhone = null;
  }
}
