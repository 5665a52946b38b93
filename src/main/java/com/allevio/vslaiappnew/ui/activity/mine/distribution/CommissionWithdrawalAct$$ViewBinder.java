/*
 * Binds the withdrawal screen's views to the activity's fields by id and routes three click
 * listeners to the activity's onViewClicked. bind looks up and casts each view into its field.
 * unbind nulls those fields again so the activity no longer holds the views.
 */
package com.allevio.vslaiappnew.ui.activity.mine.distribution;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class CommissionWithdrawalAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.mine.distribution.CommissionWithdrawalAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up with findRequiredView, which fails when the id is missing from the
    // layout, and is then cast to its field's type. The description strings name the field in that
    // failure message.
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.radioButton1, "field 'mRadioButton1'");
    target.mRadioButton1 = finder.castView(view, R.id.radioButton1, "field 'mRadioButton1'");
    view = finder.findRequiredView(source, R.id.radioButton2, "field 'mRadioButton2'");
    target.mRadioButton2 = finder.castView(view, R.id.radioButton2, "field 'mRadioButton2'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.llWithdrawalAccount, "field 'mLlWithdrawalAccount' and method 'onViewClicked'");
    target.mLlWithdrawalAccount = finder.castView(view, R.id.llWithdrawalAccount, "field 'mLlWithdrawalAccount'");
    // This row also gets a click listener. DebouncingOnClickListener drops rapid repeat clicks
    // before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etMoney, "field 'mEtMoney'");
    target.mEtMoney = finder.castView(view, R.id.etMoney, "field 'mEtMoney'");
    view = finder.findRequiredView(source, R.id.llDetail, "field 'mLlDetail' and method 'onViewClicked'");
    target.mLlDetail = finder.castView(view, R.id.llDetail, "field 'mLlDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAccountInfo, "field 'tvAccountInfo'");
    target.tvAccountInfo = finder.castView(view, R.id.tvAccountInfo, "field 'tvAccountInfo'");
    // tvConfirm has no field, only a click listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every bound field so the activity stops referencing its views. The click listeners stay
   * attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.tvMoney = null;
    target.mRadioButton1 = null;
    target.mRadioButton2 = null;
    target.mRadioGroup = null;
    target.mLlWithdrawalAccount = null;
    target.mEtMoney = null;
    target.mLlDetail = null;
    target.tvAccountInfo = null;
  }
}
