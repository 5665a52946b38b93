/*
 * Wires ChooseShopAct's views: bind finds the left category list and stores it in the target's
 * field, and sends taps on the search label through a debouncing listener to onViewClicked. unbind
 * clears the stored list reference.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class ChooseShopAct$$ViewBinder<T extends ChooseShopAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, so the layout must
    // contain both ids.
    view = finder.findRequiredView(source, R.id.rvRefreshLeft, "field 'rvRefreshLeft'");
    target.rvRefreshLeft = finder.castView(view, R.id.rvRefreshLeft, "field 'rvRefreshLeft'");
    view = finder.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rvRefreshLeft = null;
  }
}
