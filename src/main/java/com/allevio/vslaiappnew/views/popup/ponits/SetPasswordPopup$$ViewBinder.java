/*
 * Connects the popup's eight view fields to their views in the inflated layout and attaches
 * debounced click listeners to the next button and the send-code button. Both listeners forward to
 * the target's one onViewClicked handler. unbind later sets every bound field back to null.
 */
package com.allevio.vslaiappnew.views.popup.ponits;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class SetPasswordPopup$$ViewBinder<T extends SetPasswordPopup> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found under source, and the quoted description
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.llCode, "field 'mLlCode'");
    // castView converts the found view to the field's declared type and reports the same
    // description if the types do not match.
    target.mLlCode = finder.castView(view, R.id.llCode, "field 'mLlCode'");
    view = finder.findRequiredView(source, R.id.llPsd, "field 'mLlPsd'");
    target.mLlPsd = finder.castView(view, R.id.llPsd, "field 'mLlPsd'");
    view = finder.findRequiredView(source, R.id.tvNext, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = finder.castView(view, R.id.tvNext, "field 'mTvNext'");
    // DebouncingOnClickListener ignores a second click that arrives before the main thread
    // re-enables clicks, so a quick double tap sends one request instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The send-code button reaches this same handler, which tells the two buttons apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etMobile, "field 'mEtMobile'");
    target.mEtMobile = finder.castView(view, R.id.etMobile, "field 'mEtMobile'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.etCode, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.tvSendCode, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = finder.castView(view, R.id.tvSendCode, "field 'mTvSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etPayPsd, "field 'mEtPayPsd'");
    target.mEtPayPsd = finder.castView(view, R.id.etPayPsd, "field 'mEtPayPsd'");
    view = finder.findRequiredView(source, R.id.etConfirmPsd, "field 'mEtConfirmPsd'");
    target.mEtConfirmPsd = finder.castView(view, R.id.etConfirmPsd, "field 'mEtConfirmPsd'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.mLlCode = null;
    target.mLlPsd = null;
    target.mTvNext = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mTvSendCode = null;
    target.mEtPayPsd = null;
    target.mEtConfirmPsd = null;
  }
}
