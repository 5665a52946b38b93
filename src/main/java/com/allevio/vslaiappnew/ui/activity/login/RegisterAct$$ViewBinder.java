/*
 * Connects RegisterAct's widget fields to the views with matching ids in the given source. It also
 * sends clicks on the agreement link, the confirm button and the send-code button to the
 * activity's onViewClicked. bind must run before the activity reads any of these fields. unbind
 * sets every field back to null.
 */
package com.allevio.vslaiappnew.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class RegisterAct$$ViewBinder<T extends RegisterAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener must be attached before `view`
    // is reassigned to the next lookup.
    View view;
    // findRequiredView fails if the id is absent from the source. The quoted text names the field
    // only so that such a failure can say which binding broke.
    view = finder.findRequiredView(source, R.id.llAgreement, "field 'mLlAgreement'");
    target.mLlAgreement = finder.castView(view, R.id.llAgreement, "field 'mLlAgreement'");
    // The description mentions both the field and onViewClicked because this view gets a listener
    // as well as a field.
    view = finder.findRequiredView(source, R.id.tvRegisterAgreement, "field 'mTvRegisterAgreement' and method 'onViewClicked'");
    target.mTvRegisterAgreement = finder.castView(view, R.id.tvRegisterAgreement, "field 'mTvRegisterAgreement'");
    // DebouncingOnClickListener suppresses repeated clicks fired in quick succession, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onViewClicked, which tells them apart by view id.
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
    view = finder.findRequiredView(source, R.id.etPsd, "field 'mEtPsd'");
    target.mEtPsd = finder.castView(view, R.id.etPsd, "field 'mEtPsd'");
    view = finder.findRequiredView(source, R.id.etConfirmPsd, "field 'mEtConfirmPsd'");
    target.mEtConfirmPsd = finder.castView(view, R.id.etConfirmPsd, "field 'mEtConfirmPsd'");
    view = finder.findRequiredView(source, R.id.cbAgreement, "field 'mCbAgreement'");
    target.mCbAgreement = finder.castView(view, R.id.cbAgreement, "field 'mCbAgreement'");
    // These three fields hold the image-captcha input, picture and row. RegisterAct reveals the
    // row only after the server asks for a captcha.
    view = finder.findRequiredView(source, R.id.etImgCode, "field 'etImgCode'");
    target.etImgCode = finder.castView(view, R.id.etImgCode, "field 'etImgCode'");
    view = finder.findRequiredView(source, R.id.ivCode, "field 'ivCode'");
    target.ivCode = finder.castView(view, R.id.ivCode, "field 'ivCode'");
    view = finder.findRequiredView(source, R.id.llImgCode, "field 'llImgCode'");
    target.llImgCode = finder.castView(view, R.id.llImgCode, "field 'llImgCode'");
  }

  @Override
  public void unbind(T target) {
    target.mLlAgreement = null;
    target.mTvRegisterAgreement = null;
    target.mTvConfirm = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mTvSendCode = null;
    target.mEtPsd = null;
    target.mEtConfirmPsd = null;
    target.mCbAgreement = null;
    target.etImgCode = null;
    target.ivCode = null;
    target.llImgCode = null;
  }
}
