/*
 * Connects the login-password activity to its layout, looking up eight views by resource ID and
 * casting each into the activity's matching field. The send-code and next buttons feed clicks into
 * the same onViewClicked method, which tells them apart by view ID. unbind must run before the
 * activity's views go away, and it clears every field that bind set.
 */
package com.allevio.vslaiappnew.ui.activity.mine.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

/**
 * The type parameter lets subclasses of the activity reuse the same binding, since fields are
 * assigned through the target.
 */
public class UpdateLoginPsdAct$$ViewBinder<T extends UpdateLoginPsdAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mLlCode = finder.castView((View) finder.findRequiredView(source, R.id.llCode, "field 'mLlCode'"), R.id.llCode, "field 'mLlCode'");
    target.mLlPsd = finder.castView((View) finder.findRequiredView(source, R.id.llPsd, "field 'mLlPsd'"), R.id.llPsd, "field 'mLlPsd'");
    View view;
    // The view is looked up once and used both for the field and for attaching the click listener.
    view = (View) finder.findRequiredView(source, R.id.tvNext, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = finder.castView(view, R.id.tvNext, "field 'mTvNext'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtMobile = finder.castView((View) finder.findRequiredView(source, R.id.etMobile, "field 'mEtMobile'"), R.id.etMobile, "field 'mEtMobile'");
    target.mEtCode = finder.castView((View) finder.findRequiredView(source, R.id.etCode, "field 'mEtCode'"), R.id.etCode, "field 'mEtCode'");
    view = (View) finder.findRequiredView(source, R.id.tvSendCode, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = finder.castView(view, R.id.tvSendCode, "field 'mTvSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtNewPsd = finder.castView((View) finder.findRequiredView(source, R.id.etNewPsd, "field 'mEtNewPsd'"), R.id.etNewPsd, "field 'mEtNewPsd'");
    target.mEtConfirmPsd = finder.castView((View) finder.findRequiredView(source, R.id.etConfirmPsd, "field 'mEtConfirmPsd'"), R.id.etConfirmPsd, "field 'mEtConfirmPsd'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay attached to the views
    // themselves.
    target.mLlCode = null;
    target.mLlPsd = null;
    target.mTvNext = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mTvSendCode = null;
    target.mEtNewPsd = null;
    target.mEtConfirmPsd = null;
  }
}
