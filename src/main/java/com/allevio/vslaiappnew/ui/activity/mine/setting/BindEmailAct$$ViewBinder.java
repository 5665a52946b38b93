/*
 * Binds the nine views of BindEmailAct's layout into the activity's fields and wires the three
 * tappable text views to its single onViewClicked handler. bind looks up each id in source, casts
 * it to the field's type and stores it. For tvNext, tvSendCode and tvSendEmailCode it also
 * installs a debounced click listener. unbind nulls every field that bind set.
 */
package com.allevio.vslaiappnew.ui.activity.mine.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class BindEmailAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.mine.setting.BindEmailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, using the quoted description to
    // name the field. castView then converts the found View to the declared field type, so a
    // layout element of the wrong widget class also fails here rather than later in the activity.
    view = finder.findRequiredView(source, R.id.llCode, "field 'mLlCode'");
    target.mLlCode = finder.castView(view, R.id.llCode, "field 'mLlCode'");
    view = finder.findRequiredView(source, R.id.llPsd, "field 'mLlPsd'");
    target.mLlPsd = finder.castView(view, R.id.llPsd, "field 'mLlPsd'");
    view = finder.findRequiredView(source, R.id.tvNext, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = finder.castView(view, R.id.tvNext, "field 'mTvNext'");
    // Each of the three listeners forwards the clicked view unchanged. onViewClicked then tells
    // the buttons apart by view id, so one handler serves all three.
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
    // This listener is the same pattern as the tvNext one, forwarding to onViewClicked for the
    // send-SMS-code button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etEmail, "field 'mEtEmail'");
    target.mEtEmail = finder.castView(view, R.id.etEmail, "field 'mEtEmail'");
    view = finder.findRequiredView(source, R.id.etEmailCode, "field 'mEtEmailCode'");
    target.mEtEmailCode = finder.castView(view, R.id.etEmailCode, "field 'mEtEmailCode'");
    view = finder.findRequiredView(source, R.id.tvSendEmailCode, "field 'mTvSendEmailCode' and method 'onViewClicked'");
    target.mTvSendEmailCode = finder.castView(view, R.id.tvSendEmailCode, "field 'mTvSendEmailCode'");
    // This listener is the same again, for the send-email-code button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mLlCode = null;
    target.mLlPsd = null;
    target.mTvNext = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mTvSendCode = null;
    target.mEtEmail = null;
    target.mEtEmailCode = null;
    target.mTvSendEmailCode = null;
  }
}
