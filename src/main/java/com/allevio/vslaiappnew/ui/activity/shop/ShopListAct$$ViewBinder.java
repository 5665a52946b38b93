/*
 * Connects ShopListAct's widgets to its layout. bind looks up each view by id in source, casts it
 * to the field's type and stores it in the target's package-visible field. The clickable views get
 * a debounced listener that forwards every click to target.onViewClicked, which switches on the
 * view id. Lookups use ButterKnife's required-view path, so a layout missing any of these ids
 * fails binding with the quoted description. unbind clears the same fields so the activity no
 * longer holds its views.
 */
package com.allevio.vslaiappnew.ui.activity.shop;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class ShopListAct$$ViewBinder<T extends ShopListAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One view object serves both the field and the listener. The description string names both
    // uses, so a missing id reports which binding failed.
    view = finder.findRequiredView(source, R.id.rbDefault, "field 'rbDefault' and method 'onViewClicked'");
    target.rbDefault = finder.castView(view, R.id.rbDefault, "field 'rbDefault'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rbSales, "field 'rbSales' and method 'onViewClicked'");
    target.rbSales = finder.castView(view, R.id.rbSales, "field 'rbSales'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rbMoods, "field 'rbMoods' and method 'onViewClicked'");
    target.rbMoods = finder.castView(view, R.id.rbMoods, "field 'rbMoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rbScore, "field 'rbScore' and method 'onViewClicked'");
    target.rbScore = finder.castView(view, R.id.rbScore, "field 'rbScore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rbShopAround, "field 'rbShopAround' and method 'onViewClicked'");
    target.rbShopAround = finder.castView(view, R.id.rbShopAround, "field 'rbShopAround'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The radio group is only stored and gets no listener. Selection changes reach the activity
    // through the individual buttons' clicks.
    target.rgBtn = finder.castView((View) finder.findRequiredView(source, R.id.rg_btn, "field 'rgBtn'"), R.id.rg_btn, "field 'rgBtn'");
    // tvSearch has a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rbDefault = null;
    target.rbSales = null;
    target.rbMoods = null;
    target.rbScore = null;
    target.rbShopAround = null;
    target.rgBtn = null;
  }
}
