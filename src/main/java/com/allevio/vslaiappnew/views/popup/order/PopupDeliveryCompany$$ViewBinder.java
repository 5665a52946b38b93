/*
 * Connects a PopupDeliveryCompany to its layout. bind stores the company list view in the popup's
 * field and sends clicks on the close icon to the popup's onClick. unbind clears that field and
 * leaves the listener in place.
 */
package com.allevio.vslaiappnew.views.popup.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class PopupDeliveryCompany$$ViewBinder<T extends PopupDeliveryCompany> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView casts the found view to the rvCompany field's type before it is assigned.
    target.rvCompany = finder.castView((View) finder.findRequiredView(source, R.id.rvCompany, "field 'rvCompany'"), R.id.rvCompany, "field 'rvCompany'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.imgShutdown, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rvCompany = null;
  }
}
