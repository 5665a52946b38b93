/*
 * Binds the phone-binding dialog's views for ButterKnife. bind looks up eight views by id and
 * casts each into a dialog field: the mobile, code and two password inputs, the send-code button,
 * the agreement checkbox and the two password rows. Four views (send-code, agreement link, bind
 * and close) pass their clicks to the single onViewClicked handler through debouncing listeners,
 * which drop rapid repeat clicks. unbind clears the eight fields.
 */
package com.allevio.vslaiappnew.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class BindPhoneDialog$$ViewBinder<T extends com.allevio.vslaiappnew.ui.dialog.BindPhoneDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, and
    // castView fails if the view is not the declared type, so dropping or retyping a view in the
    // layout breaks binding here.
    view = finder.findRequiredView(source, R.id.etMobile, "field 'mEtMobile'");
    target.mEtMobile = finder.<EditText>castView(view, R.id.etMobile, "field 'mEtMobile'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'mEtCode'");
    target.mEtCode = finder.<EditText>castView(view, R.id.etCode, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.<EditText>castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.etEnsurePassword, "field 'etEnsurePassword'");
    target.etEnsurePassword = finder.<EditText>castView(view, R.id.etEnsurePassword, "field 'etEnsurePassword'");
    // The send-code view is both stored and given a listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.tvSendCode, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = finder.<TextView>castView(view, R.id.tvSendCode, "field 'mTvSendCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.cbAgreement, "field 'mCbAgreement'");
    target.mCbAgreement = finder.<CheckBox>castView(view, R.id.cbAgreement, "field 'mCbAgreement'");
    view = finder.findRequiredView(source, R.id.llInputPassword, "field 'llInputPassword'");
    target.llInputPassword = finder.<LinearLayout>castView(view, R.id.llInputPassword, "field 'llInputPassword'");
    view = finder.findRequiredView(source, R.id.llInputAgain, "field 'llInputAgain'");
    target.llInputAgain = finder.<LinearLayout>castView(view, R.id.llInputAgain, "field 'llInputAgain'");
    // The agreement link, bind and close views only get listeners and are never stored, so unbind
    // leaves them alone.
    view = finder.findRequiredView(source, R.id.tvRegisterAgreement, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tvBind, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.imgClose, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on their views.
    target.mEtMobile = null;
    target.mEtCode = null;
    target.etPassword = null;
    target.etEnsurePassword = null;
    target.mTvSendCode = null;
    target.mCbAgreement = null;
    target.llInputPassword = null;
    target.llInputAgain = null;
  }
}
