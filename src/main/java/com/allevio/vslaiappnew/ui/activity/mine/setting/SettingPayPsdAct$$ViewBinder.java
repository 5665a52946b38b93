/*
 * Binds the views of a SettingPayPsdAct to its fields by resource id and routes clicks on the next
 * and send-code views to its onViewClicked. unbind clears the same eight fields. bind has to run
 * before the activity reads any of these fields, and findRequiredView makes every listed id
 * mandatory in the inflated layout.
 */
package com.allevio.vslaiappnew.ui.activity.mine.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class SettingPayPsdAct$$ViewBinder<T extends SettingPayPsdAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up and then cast to the field's declared type. Only tvNext and tvSendCode
   * also get a click listener, and both send clicks to the same onViewClicked, which tells them
   * apart by view id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llCode, "field 'mLlCode'");
    target.mLlCode = finder.castView(view, R.id.llCode, "field 'mLlCode'");
    view = finder.findRequiredView(source, R.id.llPsd, "field 'mLlPsd'");
    target.mLlPsd = finder.castView(view, R.id.llPsd, "field 'mLlPsd'");
    view = finder.findRequiredView(source, R.id.tvNext, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = finder.castView(view, R.id.tvNext, "field 'mTvNext'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.etMobile, "field 'mEtMobile'");
    target.mEtMobile = finder.castView(view, R.id.etMobile, "field 'mEtMobile'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.etCode, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.tvSendCode, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = finder.castView(view, R.id.tvSendCode, "field 'mTvSendCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.etPayPsd, "field 'mEtPayPsd'");
    target.mEtPayPsd = finder.castView(view, R.id.etPayPsd, "field 'mEtPayPsd'");
    view = finder.findRequiredView(source, R.id.etConfirmPsd, "field 'mEtConfirmPsd'");
    target.mEtConfirmPsd = finder.castView(view, R.id.etConfirmPsd, "field 'mEtConfirmPsd'");
  }

  /**
   * Nulls each bound field so the activity holds no view references after unbinding. The click
   * listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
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
