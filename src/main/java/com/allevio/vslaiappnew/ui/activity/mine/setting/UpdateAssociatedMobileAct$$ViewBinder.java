/*
 * Connects UpdateAssociatedMobileAct's fields and click handling to its views. bind looks up each
 * required view in source by id, casts it and stores it in the matching target field. For tvNext,
 * tvSendCode and tvSendCode2 it also installs a click listener that forwards to
 * target.onViewClicked, so one handler serves all three buttons and tells them apart by view id.
 * unbind clears the same nine fields, and bind must have run before the activity touches any of
 * them.
 */
package com.allevio.vslaiappnew.ui.activity.mine.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class UpdateAssociatedMobileAct$$ViewBinder<T extends UpdateAssociatedMobileAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only long enough to cast
    // it and, for the buttons, attach a listener.
    View view;
    // findRequiredView fails with the given description if the id is not in source, so every one
    // of these views must be present in the layout.
    view = finder.findRequiredView(source, R.id.llCode, "field 'mLlCode'");
    target.mLlCode = finder.castView(view, R.id.llCode, "field 'mLlCode'");
    view = finder.findRequiredView(source, R.id.llPsd, "field 'mLlPsd'");
    target.mLlPsd = finder.castView(view, R.id.llPsd, "field 'mLlPsd'");
    view = finder.findRequiredView(source, R.id.tvNext, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = finder.castView(view, R.id.tvNext, "field 'mTvNext'");
    // The debouncing listener ignores a second tap that arrives right after the first, so one
    // quick double tap does not start two requests.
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
    view = finder.findRequiredView(source, R.id.etNewMobile, "field 'mEtNewMobile'");
    target.mEtNewMobile = finder.castView(view, R.id.etNewMobile, "field 'mEtNewMobile'");
    view = finder.findRequiredView(source, R.id.etCode2, "field 'mEtCode2'");
    target.mEtCode2 = finder.castView(view, R.id.etCode2, "field 'mEtCode2'");
    view = finder.findRequiredView(source, R.id.tvSendCode2, "field 'mTvSendCode2' and method 'onViewClicked'");
    target.mTvSendCode2 = finder.castView(view, R.id.tvSendCode2, "field 'mTvSendCode2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops the activity's references to the views. The click listeners stay on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.mLlCode = null;
    target.mLlPsd = null;
    target.mTvNext = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mTvSendCode = null;
    target.mEtNewMobile = null;
    target.mEtCode2 = null;
    target.mTvSendCode2 = null;
  }
}
