/*
 * Binds RegisterAgreementAct's single RichText field to the view with id tvAgreement. unbind sets
 * that field back to null.
 */
package com.allevio.vslaiappnew.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;

public class RegisterAgreementAct$$ViewBinder<T extends RegisterAgreementAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvAgreement, "field 'mTvAgreement'");
    target.mTvAgreement = finder.castView(view, R.id.tvAgreement, "field 'mTvAgreement'");
  }

  @Override
  public void unbind(T target) {
    target.mTvAgreement = null;
  }
}
