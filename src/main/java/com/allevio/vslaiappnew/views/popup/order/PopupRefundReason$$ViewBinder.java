/*
 * Connects a PopupRefundReason to its layout by finding five reason text views and pointing each
 * one's clicks at the popup's single onClick. No fields are stored, so unbind has nothing to
 * clear.
 */
package com.allevio.vslaiappnew.views.popup.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class PopupRefundReason$$ViewBinder<T extends PopupRefundReason> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvContent, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked View to onClick's parameter type, TextView. It is given the
        // method names and argument positions so that a type mismatch can be reported against the
        // right method.
        target.onClick(finder.castParam(p0, "doClick", 0, "onClick", 0));
      }
    });
    // The same wiring repeats for each remaining id. All five views share one handler, which tells
    // them apart by their text, not by their id.
    view = (View) finder.findRequiredView(source, R.id.tvContent1, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(finder.castParam(p0, "doClick", 0, "onClick", 0));
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvContent2, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(finder.castParam(p0, "doClick", 0, "onClick", 0));
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvContent3, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(finder.castParam(p0, "doClick", 0, "onClick", 0));
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvContent4, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(finder.castParam(p0, "doClick", 0, "onClick", 0));
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
