/*
 * Binds the payment popup's four checkboxes into its fields, and routes clicks on them, the
 * confirm text and the close icon to onViewClicked. Each view gets ButterKnife's debouncing
 * listener, which drops rapid repeat clicks. findRequiredView fails when an id is absent from the
 * inflated layout, so all six ids must be present. unbind clears only the four checkbox fields.
 */
package com.allevio.vslaiappnew.views.popup.ponits;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class PointsSelectPaymentPopup$$ViewBinder<T extends PointsSelectPaymentPopup> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used in the error raised when the view is missing from the layout.
    view = finder.findRequiredView(source, R.id.cbWeiXin, "field 'cbWeiXin' and method 'onViewClicked'");
    target.cbWeiXin = finder.castView(view, R.id.cbWeiXin, "field 'cbWeiXin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbPay, "field 'cbPay' and method 'onViewClicked'");
    target.cbPay = finder.castView(view, R.id.cbPay, "field 'cbPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbBalance, "field 'cbBalance' and method 'onViewClicked'");
    target.cbBalance = finder.castView(view, R.id.cbBalance, "field 'cbBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cbCashOnDelivery, "field 'cbCashOnDelivery' and method 'onViewClicked'");
    target.cbCashOnDelivery = finder.castView(view, R.id.cbCashOnDelivery, "field 'cbCashOnDelivery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Confirm and close get a click listener only, since the target keeps no field for them.
    view = finder.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgShutdown, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners set in bind stay on the views; only the field references are cleared.
    target.cbWeiXin = null;
    target.cbPay = null;
    target.cbBalance = null;
    target.cbCashOnDelivery = null;
  }
}
