/*
 * Connects CompleteInfoAct's views for ButterKnife. bind looks up the llInfo layout and the
 * agreement checkbox by id and stores them in the target's fields, then sends debounced taps on
 * the confirm view to onViewClicked. unbind clears both fields again.
 */
package com.allevio.vslaiappnew.ui.activity.mine.distribution;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class CompleteInfoAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.mine.distribution.CompleteInfoAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The llInfo view is stored in the field named llIsCustomForm. findRequiredView requires this
    // id to be present in the bound layout.
    view = finder.findRequiredView(source, R.id.llInfo, "field 'llIsCustomForm'");
    target.llIsCustomForm = finder.castView(view, R.id.llInfo, "field 'llIsCustomForm'");
    view = finder.findRequiredView(source, R.id.ckReadAndAgreed, "field 'ckReadAndAgreed'");
    target.ckReadAndAgreed = finder.castView(view, R.id.ckReadAndAgreed, "field 'ckReadAndAgreed'");
    // For tvConfirm only a listener is attached and no field is kept, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.llIsCustomForm = null;
    target.ckReadAndAgreed = null;
  }
}
