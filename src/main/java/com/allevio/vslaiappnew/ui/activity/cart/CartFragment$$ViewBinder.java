/*
 * Looks up CartFragment's three views in the given source, stores them in its fields and routes
 * debounced taps on the confirm button to onViewClicked; unbind sets the same fields back to null.
 */
package com.allevio.vslaiappnew.ui.activity.cart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class CartFragment$$ViewBinder<T extends CartFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the text names the field
    // for that failure.
    view = finder.findRequiredView(source, R.id.isEditer, "field 'mIsEditer'");
    target.mIsEditer = finder.castView(view, R.id.isEditer, "field 'mIsEditer'");
    view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tvConfirm, "field 'tvConfirm'");
    // The listener goes on the same view stored in tvConfirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
  }

  @Override
  public void unbind(T target) {
    target.mIsEditer = null;
    target.tvConfirm = null;
    target.tvPrice = null;
  }
}
