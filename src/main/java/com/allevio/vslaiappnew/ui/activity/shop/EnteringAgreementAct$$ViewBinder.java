/*
 * Wires the apply view in the agreement screen's layout to the screen's onClick handler through a
 * debouncing click listener, and fails at bind time if that view is missing.
 */
package com.allevio.vslaiappnew.ui.activity.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class EnteringAgreementAct$$ViewBinder<T extends EnteringAgreementAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvApply, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * There is nothing to clear, because no view is stored in a field of the target.
   */
  @Override public void unbind(T target) {
  }
}
