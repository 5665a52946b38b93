/*
 * Binds a HomeFragment's llMallSearch field and routes clicks on tvSearch and tvMessage to one
 * onViewClicked(View) method. Each view gets its own debouncing listener, and the method tells the
 * two apart by the clicked view.
 */
package com.allevio.vslaiappnew.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llMallSearch, "field 'llMallSearch'");
    target.llMallSearch = (LinearLayout) finder.castView(view, R.id.llMallSearch, "field 'llMallSearch'");
    view = finder.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view variable is reused for the second lookup; p0 is the clicked view, whose id the
    // target's handler switches on.
    view = finder.findRequiredView(source, R.id.tvMessage, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared; the click listeners stay attached to their views.
    target.llMallSearch = null;
  }
}
