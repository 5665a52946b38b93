/*
 * Connects each view field of the activity to the view with the matching id when bind runs, and
 * releases them all in unbind; only the confirm view also gets a click handler, and that handler
 * calls the activity's onViewClicked.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

/**
 * Generic over the activity type, so an activity subclass bound through it has the same fields
 * filled.
 */
public class BecomeChannelAct$$ViewBinder<T extends BecomeChannelAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required: findRequiredView fails with the quoted description if the id is
    // absent from the source, and castView casts the view to the field's declared type.
    View view1 = finder.findRequiredView(source, R.id.llInfo, "field 'llInfo'");
    target.llInfo = finder.castView(view1, R.id.llInfo, "field 'llInfo'");
    View view2 = finder.findRequiredView(source, R.id.llConditions, "field 'llConditions'");
    target.llConditions = finder.castView(view2, R.id.llConditions, "field 'llConditions'");
    View view3 = finder.findRequiredView(source, R.id.llApproval, "field 'llApproval'");
    target.llApproval = finder.castView(view3, R.id.llApproval, "field 'llApproval'");
    View view4 = finder.findRequiredView(source, R.id.llRefused, "field 'llRefused'");
    target.llRefused = finder.castView(view4, R.id.llRefused, "field 'llRefused'");
    View view5 = finder.findRequiredView(source, R.id.imgLogo, "field 'imgLogo'");
    target.imgLogo = finder.castView(view5, R.id.imgLogo, "field 'imgLogo'");
    View view6 = finder.findRequiredView(source, R.id.tvSatisfyTitle, "field 'tvSatisfyTitle'");
    target.tvSatisfyTitle = finder.castView(view6, R.id.tvSatisfyTitle, "field 'tvSatisfyTitle'");
    View view7 = finder.findRequiredView(source, R.id.tvConditions1, "field 'tvConditions1'");
    target.tvConditions1 = finder.castView(view7, R.id.tvConditions1, "field 'tvConditions1'");
    View view8 = finder.findRequiredView(source, R.id.tvConditions2, "field 'tvConditions2'");
    target.tvConditions2 = finder.castView(view8, R.id.tvConditions2, "field 'tvConditions2'");
    View view9 = finder.findRequiredView(source, R.id.tvConditions3, "field 'tvConditions3'");
    target.tvConditions3 = finder.castView(view9, R.id.tvConditions3, "field 'tvConditions3'");
    View view10 = finder.findRequiredView(source, R.id.tvConditions4, "field 'tvConditions4'");
    target.tvConditions4 = finder.castView(view10, R.id.tvConditions4, "field 'tvConditions4'");
    View view11 = finder.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement'");
    target.tvAgreement = finder.castView(view11, R.id.tvAgreement, "field 'tvAgreement'");
    // The description names both the field and the click method because this one view is used for
    // both.
    View view12 = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view12, R.id.tvConfirm, "field 'tvConfirm'");
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap starts only one onViewClicked call.
    view12.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    View view13 = finder.findRequiredView(source, R.id.etRealName, "field 'etRealName'");
    target.etRealName = finder.castView(view13, R.id.etRealName, "field 'etRealName'");
    View view14 = finder.findRequiredView(source, R.id.etMobile, "field 'etMobile'");
    target.etMobile = finder.castView(view14, R.id.etMobile, "field 'etMobile'");
    View view15 = finder.findRequiredView(source, R.id.ckReadAndAgreed, "field 'ckReadAndAgreed'");
    target.ckReadAndAgreed = finder.castView(view15, R.id.ckReadAndAgreed, "field 'ckReadAndAgreed'");
  }

  /**
   * Clears every bound field so the activity no longer refers to the views; the click listener set
   * in bind stays on the confirm view.
   */
  @Override
  public void unbind(T target) {
    target.llInfo = null;
    target.llConditions = null;
    target.llApproval = null;
    target.llRefused = null;
    target.imgLogo = null;
    target.tvSatisfyTitle = null;
    target.tvConditions1 = null;
    target.tvConditions2 = null;
    target.tvConditions3 = null;
    target.tvConditions4 = null;
    target.tvAgreement = null;
    target.tvConfirm = null;
    target.etRealName = null;
    target.etMobile = null;
    target.ckReadAndAgreed = null;
  }
}
