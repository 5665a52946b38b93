/*
 * Wires the add-account-bind fragment's views to its fields and its click handler through
 * ButterKnife's finder. bind looks up each view by ID in the source, casts it to the field's type
 * and stores it on the target. Three of the views also get a click listener that forwards to
 * onViewClicked. unbind clears the same eight fields so the fragment stops holding those views.
 */
package com.allevio.vslaiappnew.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class AddAccountBindFragment$$ViewBinder<T extends AddAccountBindFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reused for every lookup, so each listener is attached right
    // after its own lookup and before the next lookup overwrites it.
    View view;
    // findRequiredView fails if the layout has no view with this ID. The description string names
    // the field and method for the error ButterKnife raises in that case.
    view = finder.findRequiredView(source, R.id.etMobile, "field 'mEtMobile'");
    target.mEtMobile = finder.castView(view, R.id.etMobile, "field 'mEtMobile'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.etCode, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.tvSendCode, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = finder.castView(view, R.id.tvSendCode, "field 'mTvSendCode'");
    // The debouncing listener ignores a repeat click that arrives before the earlier one is
    // handled, so a quick double tap reaches onViewClicked once. The clicked view is passed on so
    // the handler can branch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.etPsd, "field 'mEtPsd'");
    target.mEtPsd = finder.castView(view, R.id.etPsd, "field 'mEtPsd'");
    view = finder.findRequiredView(source, R.id.etConfirmPsd, "field 'mEtConfirmPsd'");
    target.mEtConfirmPsd = finder.castView(view, R.id.etConfirmPsd, "field 'mEtConfirmPsd'");
    view = finder.findRequiredView(source, R.id.tvRegisterAgreement, "field 'mTvRegisterAgreement' and method 'onViewClicked'");
    target.mTvRegisterAgreement = finder.castView(view, R.id.tvRegisterAgreement, "field 'mTvRegisterAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.llAgreement, "field 'mLlAgreement'");
    target.mLlAgreement = finder.castView(view, R.id.llAgreement, "field 'mLlAgreement'");
    view = finder.findRequiredView(source, R.id.tvConfirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = finder.castView(view, R.id.tvConfirm, "field 'mTvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears every field that bind set. The listeners attached to the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mTvSendCode = null;
    target.mEtPsd = null;
    target.mEtConfirmPsd = null;
    target.mTvRegisterAgreement = null;
    target.mLlAgreement = null;
    target.mTvConfirm = null;
  }
}
