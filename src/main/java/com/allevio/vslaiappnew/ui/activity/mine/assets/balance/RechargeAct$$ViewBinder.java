/*
 * Connects RechargeAct to its layout: bind finds the required recharge button and amount field in
 * source, stores them in the activity's fields and makes a button click call onViewClicked; unbind
 * clears both fields.
 */
package com.allevio.vslaiappnew.ui.activity.mine.assets.balance;

import android.view.View;

import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;

public class RechargeAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.mine.assets.balance.RechargeAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvRecharge, "field 'mTvRecharge' and method 'onViewClicked'");
    target.mTvRecharge = finder.castView(view, R.id.tvRecharge, "field 'mTvRecharge'");
    // Debounced so that a burst of taps on the button does not fire onViewClicked repeatedly.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mEtMoney = finder.castView(finder.findRequiredView(source, R.id.etMoney, "field 'mEtMoney'"), R.id.etMoney, "field 'mEtMoney'");
  }

  @Override public void unbind(T target) {
    target.mTvRecharge = null;
    target.mEtMoney = null;
  }
}
