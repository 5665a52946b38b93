/*
 * Binds ShareOutBonusAct's views by resource id and clears them again. bind looks up each required
 * view, casts it to the type of the matching field and stores it in that field. Five of the views
 * also get a click listener that forwards to the activity's single onViewClicked handler. unbind
 * sets the same 27 fields back to null.
 */
package com.allevio.vslaiappnew.ui.activity.mine.shareoutbonus;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

/**
 * The type parameter lets the binder fill the fields of ShareOutBonusAct or any subclass of it,
 * since it only touches fields declared there.
 */
public class ShareOutBonusAct$$ViewBinder<T extends ShareOutBonusAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup is followed by an assignment to the
    // target, so the variable only carries a view between two adjacent lines.
    View view;
    // findRequiredView throws if the id is missing from the source view tree. The quoted
    // description is only used in that error message, so a layout without llMoney fails here
    // rather than later with a null field.
    view = finder.findRequiredView(source, R.id.llMoney, "field 'llMoney'");
    // castView casts to the declared field type. If the layout declares a different widget class
    // for this id, the failure is reported with the same description.
    target.llMoney = finder.castView(view, R.id.llMoney, "field 'llMoney'");
    view = finder.findRequiredView(source, R.id.llDetail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.llDetail, "field 'llDetail'");
    // This description names both the field and the click method, because this view is needed for
    // binding and for the listener attached below.
    view = finder.findRequiredView(source, R.id.tvShareOutBonusMoney, "field 'mTvShareOutBonusMoney' and method 'onViewClicked'");
    target.mTvShareOutBonusMoney = finder.castView(view, R.id.tvShareOutBonusMoney, "field 'mTvShareOutBonusMoney'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still being debounced. Rapid taps across these five views therefore reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same method with the clicked view. The activity tells them
        // apart by view id, so a new clickable view needs its own case there.
        target.onViewClicked(clicked);
      }
    });
    // Same pattern as above: the order button is both stored in a field and routed to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.tvShareOutBonusOrder, "field 'mTvShareOutBonusOrder' and method 'onViewClicked'");
    target.mTvShareOutBonusOrder = finder.castView(view, R.id.tvShareOutBonusOrder, "field 'mTvShareOutBonusOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field name mRllobal is kept exactly as the activity declares it, even though the id is
    // rlGlobal; renaming either side breaks this assignment.
    view = finder.findRequiredView(source, R.id.rlGlobal, "field 'mRllobal'");
    target.mRllobal = finder.castView(view, R.id.rlGlobal, "field 'mRllobal'");
    view = finder.findRequiredView(source, R.id.rlArea, "field 'mRlArea'");
    target.mRlArea = finder.castView(view, R.id.rlArea, "field 'mRlArea'");
    view = finder.findRequiredView(source, R.id.rlTeam, "field 'mRlTeam'");
    target.mRlTeam = finder.castView(view, R.id.rlTeam, "field 'mRlTeam'");
    view = finder.findRequiredView(source, R.id.ivHeader, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.ivHeader, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvGrantBonus, "field 'tvGrantBonus'");
    target.tvGrantBonus = finder.castView(view, R.id.tvGrantBonus, "field 'tvGrantBonus'");
    view = finder.findRequiredView(source, R.id.tvUngrantBonus, "field 'tvUngrantBonus'");
    target.tvUngrantBonus = finder.castView(view, R.id.tvUngrantBonus, "field 'tvUngrantBonus'");
    view = finder.findRequiredView(source, R.id.tvFreezingBonus, "field 'tvFreezingBonus'");
    target.tvFreezingBonus = finder.castView(view, R.id.tvFreezingBonus, "field 'tvFreezingBonus'");
    view = finder.findRequiredView(source, R.id.tvSingleCommonTitle, "field 'tvSingleCommonTitle'");
    target.tvSingleCommonTitle = finder.castView(view, R.id.tvSingleCommonTitle, "field 'tvSingleCommonTitle'");
    view = finder.findRequiredView(source, R.id.tvSingleCommonLevel, "field 'tvSingleCommonLevel'");
    target.tvSingleCommonLevel = finder.castView(view, R.id.tvSingleCommonLevel, "field 'tvSingleCommonLevel'");
    view = finder.findRequiredView(source, R.id.tvGlobalLevel, "field 'tvGlobalLevel'");
    target.tvGlobalLevel = finder.castView(view, R.id.tvGlobalLevel, "field 'tvGlobalLevel'");
    view = finder.findRequiredView(source, R.id.tvAreaLevel, "field 'tvAreaLevel'");
    target.tvAreaLevel = finder.castView(view, R.id.tvAreaLevel, "field 'tvAreaLevel'");
    view = finder.findRequiredView(source, R.id.tvTeamLevel, "field 'tvTeamLevel'");
    target.tvTeamLevel = finder.castView(view, R.id.tvTeamLevel, "field 'tvTeamLevel'");
    // The three apply buttons follow the same store-and-listen pattern and share the handler with
    // the money and order buttons.
    view = finder.findRequiredView(source, R.id.tvApplyGlobal, "field 'tvApplyGlobal' and method 'onViewClicked'");
    target.tvApplyGlobal = finder.castView(view, R.id.tvApplyGlobal, "field 'tvApplyGlobal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvApplyArea, "field 'tvApplyArea' and method 'onViewClicked'");
    target.tvApplyArea = finder.castView(view, R.id.tvApplyArea, "field 'tvApplyArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvApplyTeam, "field 'tvApplyTeam' and method 'onViewClicked'");
    target.tvApplyTeam = finder.castView(view, R.id.tvApplyTeam, "field 'tvApplyTeam'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.llApply, "field 'llApply'");
    target.llApply = finder.castView(view, R.id.llApply, "field 'llApply'");
    view = finder.findRequiredView(source, R.id.llMultipleLevel, "field 'llMultipleLevel'");
    target.llMultipleLevel = finder.castView(view, R.id.llMultipleLevel, "field 'llMultipleLevel'");
    view = finder.findRequiredView(source, R.id.llSingleCommon, "field 'llSingleCommon'");
    target.llSingleCommon = finder.castView(view, R.id.llSingleCommon, "field 'llSingleCommon'");
    // The separator fields are plain View, so no cast is needed and the found view is stored
    // directly.
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line4 = view;
  }

  /**
   * Each field that bind assigned is nulled here. The click listeners stay attached to the views
   * themselves, so only the activity's references are released.
   */
  @Override
  public void unbind(T target) {
    target.llMoney = null;
    target.llDetail = null;
    target.mTvShareOutBonusMoney = null;
    target.mTvShareOutBonusOrder = null;
    target.mRllobal = null;
    target.mRlArea = null;
    target.mRlTeam = null;
    target.ivHeader = null;
    target.tvUserName = null;
    target.tvGrantBonus = null;
    target.tvUngrantBonus = null;
    target.tvFreezingBonus = null;
    target.tvSingleCommonTitle = null;
    target.tvSingleCommonLevel = null;
    target.tvGlobalLevel = null;
    target.tvAreaLevel = null;
    target.tvTeamLevel = null;
    target.tvApplyGlobal = null;
    target.tvApplyArea = null;
    target.tvApplyTeam = null;
    target.llApply = null;
    target.llMultipleLevel = null;
    target.llSingleCommon = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
  }
}
