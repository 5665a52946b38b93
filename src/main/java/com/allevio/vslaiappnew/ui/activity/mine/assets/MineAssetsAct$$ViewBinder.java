/*
 * Connects the views of MineAssetsAct's layout to its fields and sends taps on five rows to its
 * onViewClicked. bind looks up each view by id in source, casts it to the field's type and stores
 * it on target. For clickable rows it also attaches a listener that forwards the tapped view.
 * unbind clears the stored fields, so bind must run before the activity reads them, and the fields
 * are null again after unbind.
 */
package com.allevio.vslaiappnew.ui.activity.mine.assets;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class MineAssetsAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.mine.assets.MineAssetsAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field and method that needed this id, and it goes into the
    // error raised when the layout lacks the view.
    view = finder.findRequiredView(source, R.id.llMoney, "field 'mLlMoney' and method 'onViewClicked'");
    target.mLlMoney = finder.castView(view, R.id.llMoney, "field 'mLlMoney'");
    // A debouncing listener drops a tap that arrives before the previous one has been handled, so
    // a quick double tap opens the target screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onViewClicked can switch on its id to choose the screen.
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
    view = finder.findRequiredView(source, R.id.llWithdrawal, "field 'mLlWithdrawal' and method 'onViewClicked'");
    target.mLlWithdrawal = finder.castView(view, R.id.llWithdrawal, "field 'mLlWithdrawal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views only display values, so they get a field but no listener.
    target.tvBalance = finder.castView((View) finder.findRequiredView(source, R.id.tvBalance, "field 'tvBalance'"), R.id.tvBalance, "field 'tvBalance'");
    target.tvIntegral = finder.castView((View) finder.findRequiredView(source, R.id.tvIntegral, "field 'tvIntegral'"), R.id.tvIntegral, "field 'tvIntegral'");
    target.tvCoupNum = finder.castView((View) finder.findRequiredView(source, R.id.tvCoupNum, "field 'tvCoupNum'"), R.id.tvCoupNum, "field 'tvCoupNum'");
    target.tvGiftNum = finder.castView((View) finder.findRequiredView(source, R.id.tvGiftNum, "field 'tvGiftNum'"), R.id.tvGiftNum, "field 'tvGiftNum'");
    target.tvConsumerNum = finder.castView((View) finder.findRequiredView(source, R.id.tvConsumerNum, "field 'tvConsumerNum'"), R.id.tvConsumerNum, "field 'tvConsumerNum'");
    // This row gets a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.llConsumer, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled here, while the listeners stay attached to the views.
    target.mLlMoney = null;
    target.mLlIntegral = null;
    target.mLlCoupons = null;
    target.mLlWithdrawal = null;
    target.tvBalance = null;
    target.tvIntegral = null;
    target.tvCoupNum = null;
    target.tvGiftNum = null;
    target.tvConsumerNum = null;
  }
}
