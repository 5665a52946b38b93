/*
 * Connects PointsClassifyGoodsAct's annotated view fields to the views in its layout and routes
 * clicks on the three sort buttons to the activity's onViewClicked. bind looks up each view by id,
 * requiring it to exist, casts it into the matching field, and gives each button a debouncing
 * click listener. unbind nulls the four fields so the activity stops referring to the views.
 */
package com.allevio.vslaiappnew.ui.activity.mine.points;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class PointsClassifyGoodsAct$$ViewBinder<T extends PointsClassifyGoodsAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local is reused for every lookup, and each listener is set on the view just found, so a
    // field and its click handler always refer to the same button.
    view = finder.findRequiredView(source, R.id.rbDefault, "field 'rbDefault' and method 'onViewClicked'");
    target.rbDefault = finder.castView(view, R.id.rbDefault, "field 'rbDefault'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbSales, "field 'rbSales' and method 'onViewClicked'");
    target.rbSales = finder.castView(view, R.id.rbSales, "field 'rbSales'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbPrice, "field 'rbPrice' and method 'onViewClicked'");
    target.rbPrice = finder.castView(view, R.id.rbPrice, "field 'rbPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio group is only bound to its field; it gets no click listener.
    view = finder.findRequiredView(source, R.id.rg_btn, "field 'rgBtn'");
    target.rgBtn = finder.castView(view, R.id.rg_btn, "field 'rgBtn'");
  }

  @Override
  public void unbind(T target) {
    target.rbDefault = null;
    target.rbSales = null;
    target.rbPrice = null;
    target.rgBtn = null;
  }
}
