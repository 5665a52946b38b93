/*
 * Connects MicroProfitDetailAct to its layout. bind finds five text views for the profit figures,
 * stores them in the activity's fields, and then routes taps on the detail button to the
 * activity's onClick. Every lookup is required, so a layout lacking any of these ids fails at bind
 * time instead of leaving a null field. unbind clears the five fields.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class MicroProfitDetailAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.mine.microshop.MicroProfitDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCanWithDraw, "field 'tvCanWithDraw'");
    target.tvCanWithDraw = finder.castView(view, R.id.tvCanWithDraw, "field 'tvCanWithDraw'");
    view = finder.findRequiredView(source, R.id.tvCumProfit, "field 'tvCumProfit'");
    target.tvCumProfit = finder.castView(view, R.id.tvCumProfit, "field 'tvCumProfit'");
    view = finder.findRequiredView(source, R.id.tvWithdrawProfit, "field 'tvWithdrawProfit'");
    target.tvWithdrawProfit = finder.castView(view, R.id.tvWithdrawProfit, "field 'tvWithdrawProfit'");
    view = finder.findRequiredView(source, R.id.tvFreezingProfit, "field 'tvFreezingProfit'");
    target.tvFreezingProfit = finder.castView(view, R.id.tvFreezingProfit, "field 'tvFreezingProfit'");
    view = finder.findRequiredView(source, R.id.tvWithdrawing, "field 'tvWithdrawing'");
    target.tvWithdrawing = finder.castView(view, R.id.tvWithdrawing, "field 'tvWithdrawing'");
    // The detail button is not kept in a field; it only receives the click listener.
    view = finder.findRequiredView(source, R.id.tvDetail, "method 'onClick'");
    // Debouncing ignores repeated taps that arrive in quick succession, so a double tap opens the
    // detail list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvCanWithDraw = null;
    target.tvCumProfit = null;
    target.tvWithdrawProfit = null;
    target.tvFreezingProfit = null;
    target.tvWithdrawing = null;
  }
}
