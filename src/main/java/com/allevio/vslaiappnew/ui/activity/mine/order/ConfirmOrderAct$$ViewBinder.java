/*
 * Connects ConfirmOrderAct's layout views to its fields. bind finds each required view by id in
 * the source, casts it into the matching field, and gives three of those views a debounced click
 * listener that forwards to onViewClicked. unbind clears every field that bind set, so the
 * activity stops holding on to those views.
 */
package com.allevio.vslaiappnew.ui.activity.mine.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

/**
 * The generic bound T extends ConfirmOrderAct, so the binder can write straight into that
 * activity's package-visible view fields.
 */
public class ConfirmOrderAct$$ViewBinder<T extends ConfirmOrderAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the inflated
    // layout, so the layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.llAddress, "field 'mLlAddress' and method 'onViewClicked'");
    target.mLlAddress = finder.castView(view, R.id.llAddress, "field 'mLlAddress'");
    // The address row, the confirm button and the add-address text each share one handler,
    // onViewClicked, which switches on the clicked view's id; the debouncing wrapper drops rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvConfirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = finder.castView(view, R.id.tvConfirm, "field 'mTvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound as fields only; the activity attaches its own listeners to the
    // radio group and fills the text views after each order-info reply.
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvMobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tvMobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvAddAddress, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = finder.castView(view, R.id.tvAddAddress, "field 'tvAddAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvHasStoreTip, "field 'tvHasStoreTip'");
    target.tvHasStoreTip = finder.castView(view, R.id.tvHasStoreTip, "field 'tvHasStoreTip'");
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.llAddressManage, "field 'llAddressManage'");
    target.llAddressManage = finder.castView(view, R.id.llAddressManage, "field 'llAddressManage'");
    view = finder.findRequiredView(source, R.id.llDeliveryWay, "field 'llDeliveryWay'");
    target.llDeliveryWay = finder.castView(view, R.id.llDeliveryWay, "field 'llDeliveryWay'");
    view = finder.findRequiredView(source, R.id.tvTotal, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tvTotal, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.rgDeliverWay, "field 'rgDeliverWay'");
    target.rgDeliverWay = finder.castView(view, R.id.rgDeliverWay, "field 'rgDeliverWay'");
    view = finder.findRequiredView(source, R.id.rbDeliver, "field 'rbDeliver'");
    target.rbDeliver = finder.castView(view, R.id.rbDeliver, "field 'rbDeliver'");
    view = finder.findRequiredView(source, R.id.rbSelf, "field 'rbSelf'");
    target.rbSelf = finder.castView(view, R.id.rbSelf, "field 'rbSelf'");
    view = finder.findRequiredView(source, R.id.rvCustomForm, "field 'rvCustomForm'");
    target.rvCustomForm = finder.castView(view, R.id.rvCustomForm, "field 'rvCustomForm'");
  }

  /**
   * Sets to null every field assigned in bind, so the views and their listeners can be released
   * with the layout.
   */
  @Override
  public void unbind(T target) {
    target.mLlAddress = null;
    target.mTvConfirm = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.tvAddAddress = null;
    target.tvHasStoreTip = null;
    target.llContainer = null;
    target.llAddressManage = null;
    target.llDeliveryWay = null;
    target.tvTotal = null;
    target.rgDeliverWay = null;
    target.rbDeliver = null;
    target.rbSelf = null;
    target.rvCustomForm = null;
  }
}
