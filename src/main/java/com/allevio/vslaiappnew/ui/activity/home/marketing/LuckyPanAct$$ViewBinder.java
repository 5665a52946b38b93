/*
 * Connects LuckyPanAct to its inflated layout by looking up four required views and assigning them
 * to the activity's fields. It also attaches click handlers to three more views, all of which
 * forward to the activity's single onClick. unbind clears only the four view fields, so the click
 * listeners stay on their views.
 */
package com.allevio.vslaiappnew.ui.activity.home.marketing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class LuckyPanAct$$ViewBinder<T extends LuckyPanAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is absent from the layout,
    // so a missing view shows up at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.rotatePan, "field 'rotatePan'");
    target.rotatePan = finder.castView(view, R.id.rotatePan, "field 'rotatePan'");
    view = finder.findRequiredView(source, R.id.luckpan_layout, "field 'luckPanLayout'");
    target.luckPanLayout = finder.castView(view, R.id.luckpan_layout, "field 'luckPanLayout'");
    view = finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'");
    target.marqueeView = finder.castView(view, R.id.marqueeView, "field 'marqueeView'");
    view = finder.findRequiredView(source, R.id.tvChanceNum, "field 'tvChanceNum'");
    target.tvChanceNum = finder.castView(view, R.id.tvChanceNum, "field 'tvChanceNum'");
    view = finder.findRequiredView(source, R.id.go, "method 'onClick'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on the
    // spin button does not send two draw requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tvActivityDirection, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tvMyRewards, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are nulled; the listeners created in bind remain attached to their
    // views.
    target.rotatePan = null;
    target.luckPanLayout = null;
    target.marqueeView = null;
    target.tvChanceNum = null;
  }
}
