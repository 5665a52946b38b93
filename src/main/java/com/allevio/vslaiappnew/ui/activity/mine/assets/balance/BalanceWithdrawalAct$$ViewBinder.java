/*
 * Binds BalanceWithdrawalAct's amount, empty-balance, input and account views, and sends clicks on
 * the account picker and confirm button to onViewClicked. The two clickable views get listeners
 * but no fields, so unbind clears only the four field references.
 */
package com.allevio.vslaiappnew.ui.activity.mine.assets.balance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class BalanceWithdrawalAct$$ViewBinder<T extends BalanceWithdrawalAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each required lookup throws if the id is missing from the layout.
    target.tvMoney = finder.castView(finder.<View>findRequiredView(source, R.id.tvMoney, "field 'tvMoney'"), R.id.tvMoney, "field 'tvMoney'");
    target.llNoBalance = finder.castView(finder.<View>findRequiredView(source, R.id.llNoBalance, "field 'llNoBalance'"), R.id.llNoBalance, "field 'llNoBalance'");
    target.etMoney = finder.castView(finder.<View>findRequiredView(source, R.id.etMoney, "field 'etMoney'"), R.id.etMoney, "field 'etMoney'");
    target.tvAccountInfo = finder.castView(finder.<View>findRequiredView(source, R.id.tvAccountInfo, "field 'tvAccountInfo'"), R.id.tvAccountInfo, "field 'tvAccountInfo'");
    View view;
    // The account row and the confirm button share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.llWithdrawalAccount, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvWithdrawal, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only views stored in fields need clearing. The listeners stay attached to views that are
    // being discarded anyway.
    target.tvMoney = null;
    target.llNoBalance = null;
    target.etMoney = null;
    target.tvAccountInfo = null;
  }
}
