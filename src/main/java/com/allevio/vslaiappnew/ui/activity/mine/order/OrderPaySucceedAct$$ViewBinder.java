/*
 * Connects OrderPaySucceedAct's view fields to the views in its layout by id, and sends clicks on
 * the continue-shopping, order-detail and group-detail views to the activity's single
 * onViewClicked handler. bind looks up each view, casts it to the field's type and stores it on
 * the target. unbind clears the same five fields, so bind must run before any of them is read.
 */
package com.allevio.vslaiappnew.ui.activity.mine.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.groupshopping.PileAvertView;

public class OrderPaySucceedAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.mine.order.OrderPaySucceedAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text when the id is absent, so each of these
    // views must exist in the layout.
    view = finder.findRequiredView(source, R.id.tvContinueShopping, "field 'mTvContinueShopping' and method 'onViewClicked'");
    target.mTvContinueShopping = finder.castView(view, R.id.tvContinueShopping, "field 'mTvContinueShopping'");
    // DebouncingOnClickListener merges rapid repeat taps into one call, so a double tap does not
    // open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOrderDetail, "field 'mTvOrderDetail' and method 'onViewClicked'");
    target.mTvOrderDetail = finder.castView(view, R.id.tvOrderDetail, "field 'mTvOrderDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvGroupNum, "field 'tvGroupNum'");
    target.tvGroupNum = finder.castView(view, R.id.tvGroupNum, "field 'tvGroupNum'");
    view = finder.findRequiredView(source, R.id.rlGroupDetail, "field 'rlGroupDetail'");
    target.rlGroupDetail = finder.castView(view, R.id.rlGroupDetail, "field 'rlGroupDetail'");
    view = finder.findRequiredView(source, R.id.pileAvertView, "field 'pileAvertView'");
    target.pileAvertView = finder.castView(view, R.id.pileAvertView, "field 'pileAvertView'");
    // tvGroupDetail only gets a click listener and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tvGroupDetail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvContinueShopping = null;
    target.mTvOrderDetail = null;
    target.tvGroupNum = null;
    target.rlGroupDetail = null;
    target.pileAvertView = null;
  }
}
