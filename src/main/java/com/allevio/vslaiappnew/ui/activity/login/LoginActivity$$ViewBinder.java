/*
 * Binds the LoginActivity layout to that activity's fields and click handler. bind looks up each
 * view id in the source, casts it to the field's type and stores it on the target. Six of the
 * views also receive a click listener that forwards to target.onViewClicked, so one method handles
 * every click. unbind clears the same fields so the activity stops holding its views once binding
 * ends.
 */
package com.allevio.vslaiappnew.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class LoginActivity$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is missing from the layout. The quoted
    // description only serves to name the failing field in that error.
    view = finder.findRequiredView(source, R.id.rbCode, "field 'mRbCode'");
    // castView turns a view of the wrong class into an error that names this field, instead of a
    // bare cast failure later on.
    target.mRbCode = finder.castView(view, R.id.rbCode, "field 'mRbCode'");
    view = finder.findRequiredView(source, R.id.rbPsd, "field 'mRbPsd'");
    target.mRbPsd = finder.castView(view, R.id.rbPsd, "field 'mRbPsd'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    // The description names both the field and the method because this one view backs both. A
    // lookup failure here breaks the field and the click binding together.
    view = finder.findRequiredView(source, R.id.tvRegister, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = finder.castView(view, R.id.tvRegister, "field 'mTvRegister'");
    // DebouncingOnClickListener drops rapid repeat clicks. A double tap on register, send-code or
    // login reaches onViewClicked once and does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. onViewClicked switches on its id, so each listener can forward
        // to the same method.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvForgetPsd, "field 'mTvForgetPsd' and method 'onViewClicked'");
    target.mTvForgetPsd = finder.castView(view, R.id.tvForgetPsd, "field 'mTvForgetPsd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCode, "field 'mLlCode'");
    target.mLlCode = finder.castView(view, R.id.llCode, "field 'mLlCode'");
    view = finder.findRequiredView(source, R.id.llPsd, "field 'mLlPsd'");
    target.mLlPsd = finder.castView(view, R.id.llPsd, "field 'mLlPsd'");
    view = finder.findRequiredView(source, R.id.ivWeiXin, "field 'mIvWeiXin' and method 'onViewClicked'");
    target.mIvWeiXin = finder.castView(view, R.id.ivWeiXin, "field 'mIvWeiXin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivQQ, "field 'mIvQQ' and method 'onViewClicked'");
    target.mIvQQ = finder.castView(view, R.id.ivQQ, "field 'mIvQQ'");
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
    view = finder.findRequiredView(source, R.id.tvLogin, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = finder.castView(view, R.id.tvLogin, "field 'mTvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etAccount, "field 'mEtAccount'");
    target.mEtAccount = finder.castView(view, R.id.etAccount, "field 'mEtAccount'");
    view = finder.findRequiredView(source, R.id.etPsd, "field 'mEtPsd'");
    target.mEtPsd = finder.castView(view, R.id.etPsd, "field 'mEtPsd'");
  }

  @Override
  public void unbind(T target) {
    target.mRbCode = null;
    target.mRbPsd = null;
    target.mRadioGroup = null;
    target.mTvRegister = null;
    target.mTvForgetPsd = null;
    target.mLlCode = null;
    target.mLlPsd = null;
    target.mIvWeiXin = null;
    target.mIvQQ = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mTvSendCode = null;
    target.mTvLogin = null;
    target.mEtAccount = null;
    target.mEtPsd = null;
  }
}
