/*
 * Connects LevelCenterAct to its layout. bind looks up three text views and stores them in the
 * activity's fields. It also wires the renewal and upgrade buttons to the activity's single
 * onClick, which tells them apart by view id. bind must run before the activity touches those
 * fields, and unbind clears them afterwards.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class LevelCenterAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.mine.microshop.LevelCenterAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is missing from the layout,
    // instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tvLevelName, "field 'tvLevelName'");
    target.tvLevelName = finder.castView(view, R.id.tvLevelName, "field 'tvLevelName'");
    view = finder.findRequiredView(source, R.id.tvExpireDate, "field 'tvExpireDate'");
    target.tvExpireDate = finder.castView(view, R.id.tvExpireDate, "field 'tvExpireDate'");
    view = finder.findRequiredView(source, R.id.tvRenewalFee, "method 'onClick'");
    // The debouncing listener ignores rapid repeat taps, so one quick double tap triggers onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUpgradeLevel, "method 'onClick'");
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
    // Nulling the fields drops the activity's references to the views once it is unbound.
    target.tvDescription = null;
    target.tvLevelName = null;
    target.tvExpireDate = null;
  }
}
