/*
 * Connects AddressListAct to its layout. bind looks up the required llAddAddress view, stores it
 * on the activity and sends its clicks to onViewClicked. unbind clears the field so the activity
 * no longer holds the view.
 */
package com.allevio.vslaiappnew.ui.activity.mine.setting.address;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class AddressListAct$$ViewBinder<T extends AddressListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llAddAddress, "field 'llAddAddress' and method 'onViewClicked'");
    target.llAddAddress = finder.castView(view, R.id.llAddAddress, "field 'llAddAddress'");
    // The debouncing listener ignores clicks that follow another too quickly to count as separate
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.llAddAddress = null;
  }
}
