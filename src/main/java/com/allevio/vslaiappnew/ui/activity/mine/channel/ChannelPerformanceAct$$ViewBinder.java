/*
 * Connects ChannelPerformanceAct's month label, four figure text views and swipe-refresh layout to
 * the views with matching ids. Clicks on the add-month and subtract-month views are sent to the
 * activity's onClick. findRequiredView throws, naming the field or method, if a view is missing
 * from the layout. The listeners extend DebouncingOnClickListener, which drops a click that comes
 * in before the previous one has been handled, so a fast double tap moves the month only once.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class ChannelPerformanceAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.mine.channel.ChannelPerformanceAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvMonth, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tvMonth, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tvPerformance, "field 'tvPerformance'");
    target.tvPerformance = finder.castView(view, R.id.tvPerformance, "field 'tvPerformance'");
    view = finder.findRequiredView(source, R.id.tvBuyIn, "field 'tvBuyIn'");
    target.tvBuyIn = finder.castView(view, R.id.tvBuyIn, "field 'tvBuyIn'");
    view = finder.findRequiredView(source, R.id.tvProfit, "field 'tvProfit'");
    target.tvProfit = finder.castView(view, R.id.tvProfit, "field 'tvProfit'");
    view = finder.findRequiredView(source, R.id.tvBonus, "field 'tvBonus'");
    target.tvBonus = finder.castView(view, R.id.tvBonus, "field 'tvBonus'");
    view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tvAddMonth, "method 'onClick'");
    // Both buttons share the same onClick, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSubMonth, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the bound views.
    target.tvMonth = null;
    target.tvPerformance = null;
    target.tvBuyIn = null;
    target.tvProfit = null;
    target.tvBonus = null;
    target.mSwipeRefreshLayout = null;
  }
}
