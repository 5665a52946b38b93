/*
 * Connects the edit-info layout to MicroShopEditInfoAct. bind finds the two text fields by id,
 * casts them into the target's fields and sends confirm clicks to the target's onClick. unbind
 * clears the two fields so the activity no longer holds those views.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class MicroShopEditInfoAct$$ViewBinder<T extends MicroShopEditInfoAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etShopName, "field 'etShopName'");
    target.etShopName = finder.castView(view, R.id.etShopName, "field 'etShopName'");
    view = finder.findRequiredView(source, R.id.etShopInfo, "field 'etShopInfo'");
    target.etShopInfo = finder.castView(view, R.id.etShopInfo, "field 'etShopInfo'");
    view = finder.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
    // Clicks go through ButterKnife's debouncing listener, which ignores a tap that comes in right
    // after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etShopName = null;
    target.etShopInfo = null;
  }
}
