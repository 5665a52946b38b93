/*
 * Attaches a debouncing click listener to the add-account button of WithdrawalAccountAct and
 * routes taps to its no-argument onViewClicked. No view fields are stored, so unbind has nothing
 * to clear.
 */
package com.allevio.vslaiappnew.ui.activity.mine.assets;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class WithdrawalAccountAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.mine.assets.WithdrawalAccountAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvAddAccount, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler serves one button, so no view is passed to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
