/*
 * Binds DistributionCommissionAct's seven view fields from source and sends clicks on its two
 * action views to the activity's onViewClicked. Each lookup goes through the finder, which fails
 * with the description string if the id is missing, and castView types the view for its field.
 * unbind clears the same seven fields.
 */
package com.allevio.vslaiappnew.ui.activity.mine.distribution;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class DistributionCommissionAct$$ViewBinder<T extends DistributionCommissionAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup; each listener is set right after its own lookup, so it
    // lands on tvDetail or tvWithdraw respectively.
    View view;
    view = finder.findRequiredView(source, R.id.tvDetail, "field 'mTvDetail' and method 'onViewClicked'");
    target.mTvDetail = finder.<TextView>castView(view, R.id.tvDetail, "field 'mTvDetail'");
    // Both listeners forward to the same onViewClicked, which branches on the view id to open the
    // detail or the withdrawal screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvWithdraw, "field 'mTvWithdraw' and method 'onViewClicked'");
    target.mTvWithdraw = finder.<TextView>castView(view, R.id.tvWithdraw, "field 'mTvWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining five are display-only fields, filled after the commission request succeeds.
    view = finder.findRequiredView(source, R.id.tvCommission, "field 'tvCommission'");
    target.tvCommission = finder.<TextView>castView(view, R.id.tvCommission, "field 'tvCommission'");
    view = finder.findRequiredView(source, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.<TextView>castView(view, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tvWithdrawals, "field 'tvWithdrawals'");
    target.tvWithdrawals = finder.<TextView>castView(view, R.id.tvWithdrawals, "field 'tvWithdrawals'");
    view = finder.findRequiredView(source, R.id.tvFreezingCommission, "field 'tvFreezingCommission'");
    target.tvFreezingCommission = finder.<TextView>castView(view, R.id.tvFreezingCommission, "field 'tvFreezingCommission'");
    view = finder.findRequiredView(source, R.id.tvApplyWithdraw, "field 'tvApplyWithdraw'");
    target.tvApplyWithdraw = finder.<TextView>castView(view, R.id.tvApplyWithdraw, "field 'tvApplyWithdraw'");
  }

  /**
   * Nulls every field that bind assigned, so the activity holds no views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mTvDetail = null;
    target.mTvWithdraw = null;
    target.tvCommission = null;
    target.tvTotalMoney = null;
    target.tvWithdrawals = null;
    target.tvFreezingCommission = null;
    target.tvApplyWithdraw = null;
  }
}
