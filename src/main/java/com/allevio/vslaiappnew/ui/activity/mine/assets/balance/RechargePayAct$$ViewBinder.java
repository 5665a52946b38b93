/*
 * Connects RechargePayAct to its layout: bind finds six required views by id, stores them in the
 * activity's fields and attaches debounced click listeners to the confirm button and the three
 * payment checkboxes; unbind sets all six fields to null.
 */
package com.allevio.vslaiappnew.ui.activity.mine.assets.balance;

import android.view.View;

import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;

public class RechargePayAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.mine.assets.balance.RechargePayAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTvPayMoney = finder.castView(finder.findRequiredView(source, R.id.tvPayMoney, "field 'mTvPayMoney'"), R.id.tvPayMoney, "field 'mTvPayMoney'");
    view = finder.findRequiredView(source, R.id.tvConfirmPay, "field 'mTvConfirmPay' and method 'onViewClicked'");
    target.mTvConfirmPay = finder.castView(view, R.id.tvConfirmPay, "field 'mTvConfirmPay'");
    // The confirm button calls the no-argument onViewClicked, which starts payment for the chosen
    // method.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.cbWeiXin, "field 'cbWeiXin' and method 'onViewClicked'");
    target.cbWeiXin = finder.castView(view, R.id.cbWeiXin, "field 'cbWeiXin'");
    // The three checkboxes share the one-argument onViewClicked and pass the clicked view, whose
    // id tells the activity which method was picked.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbPay, "field 'cbPay' and method 'onViewClicked'");
    target.cbPay = finder.castView(view, R.id.cbPay, "field 'cbPay'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbBank, "field 'cbBank' and method 'onViewClicked'");
    target.cbBank = finder.castView(view, R.id.cbBank, "field 'cbBank'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The deadline label only receives a reference and gets no listener.
    target.tvEndTime = finder.castView(finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'"), R.id.tvEndTime, "field 'tvEndTime'");
  }

  /**
   * Nulling the fields drops the activity's references to the views when the binding is released.
   */
  @Override public void unbind(T target) {
    target.mTvPayMoney = null;
    target.mTvConfirmPay = null;
    target.cbWeiXin = null;
    target.cbPay = null;
    target.cbBank = null;
    target.tvEndTime = null;
  }
}
