/*
 * Connects a PopupGroupList to its inflated layout. bind looks up the group list view and the
 * close icon in the source, stores the list view in the popup's field, and sends clicks on the
 * close icon to the popup's onClick. unbind clears only that field reference.
 */
package com.allevio.vslaiappnew.views.popup.groupshopping;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class PopupGroupList$$ViewBinder<T extends PopupGroupList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rvGroupShopping = finder.castView((View) finder.findRequiredView(source, R.id.rvGroupShopping, "field 'rvGroupShopping'"), R.id.rvGroupShopping, "field 'rvGroupShopping'");
    View view;
    // findRequiredView throws instead of returning null when the id is missing from the layout, so
    // the listener below is attached to a view that exists.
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
    target.rvGroupShopping = null;
  }
}
