/*
 * Connects CheckstandAct to its layout: bind looks up each of nine views by id in the given source
 * and casts it into the matching activity field. It also gives the confirm text and the five
 * payment check boxes click listeners that forward to one of the activity's two onViewClicked
 * overloads. unbind only nulls the same nine fields, so the activity must not touch them
 * afterwards.
 */
package com.allevio.vslaiappnew.ui.activity.mine.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

/**
 * Typed on CheckstandAct or a subclass so that it can write the activity's package-private fields
 * directly.
 */
public class CheckstandAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.mine.order.CheckstandAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is absent from the source, the finder fails, and the quoted
   * description names the field or method that needed it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvPayMoney, "field 'mTvPayMoney'");
    target.mTvPayMoney = finder.castView(view, R.id.tvPayMoney, "field 'mTvPayMoney'");
    view = finder.findRequiredView(source, R.id.tvConfirmPay, "field 'mTvConfirmPay' and method 'onViewClicked'");
    target.mTvConfirmPay = finder.castView(view, R.id.tvConfirmPay, "field 'mTvConfirmPay'");
    // The confirm text calls the no-argument overload, which pays with the chosen method. The
    // debouncing listener drops repeat clicks in quick succession, so a double tap does not start
    // two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvBalance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tvBalance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.cbWeiXin, "field 'cbWeiXin' and method 'onViewClicked'");
    target.cbWeiXin = finder.castView(view, R.id.cbWeiXin, "field 'cbWeiXin'");
    // Each payment check box passes the clicked view, so the one-argument overload can tell by its
    // id which method was picked.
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
    view = finder.findRequiredView(source, R.id.cbBank, "field 'cbBank' and method 'onViewClicked'");
    target.cbBank = finder.castView(view, R.id.cbBank, "field 'cbBank'");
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
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
  }

  /**
   * Clears only the field references; the click listeners stay set on the views.
   */
  @Override
  public void unbind(T target) {
    target.mTvPayMoney = null;
    target.mTvConfirmPay = null;
    target.tvBalance = null;
    target.cbWeiXin = null;
    target.cbPay = null;
    target.cbBalance = null;
    target.cbBank = null;
    target.cbCashOnDelivery = null;
    target.tvTime = null;
  }
}
