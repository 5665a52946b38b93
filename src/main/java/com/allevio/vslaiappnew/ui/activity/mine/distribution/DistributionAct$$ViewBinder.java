/*
 * Wires DistributionAct's layout views into its fields and sends clicks from six of them to one
 * handler. bind looks up each id in source through the finder, casts the view to the field's
 * declared type and stores it on target. Each of the six clickable views also gets a debouncing
 * listener that forwards to target.onViewClicked, which tells them apart by view id. unbind nulls
 * the same seventeen fields, so the target no longer holds references to the views.
 */
package com.allevio.vslaiappnew.ui.activity.mine.distribution;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.HttpImageView;

public class DistributionAct$$ViewBinder<T extends DistributionAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each result is cast and assigned before the next
    // lookup overwrites view, so each listener set on view lands on the view just found.
    View view;
    // findRequiredView fails with an error carrying the description string when the id is absent
    // from source, so a layout missing any of these ids stops binding instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'");
    target.imgHead = finder.<HttpImageView>castView(view, R.id.imgHead, "field 'imgHead'");
    // The description names both the field and onViewClicked because this view is used twice: it
    // is stored in mTvWithdrawal and also given the click listener below.
    view = finder.findRequiredView(source, R.id.tvWithdrawal, "field 'mTvWithdrawal' and method 'onViewClicked'");
    target.mTvWithdrawal = finder.<TextView>castView(view, R.id.tvWithdrawal, "field 'mTvWithdrawal'");
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick; all six
    // clickable views forward to the same onViewClicked, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDetail, "field 'mTvDetail' and method 'onViewClicked'");
    target.mTvDetail = finder.<TextView>castView(view, R.id.tvDetail, "field 'mTvDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llDistributionOrder, "field 'mLlDistributionOrder' and method 'onViewClicked'");
    target.mLlDistributionOrder = finder.<LinearLayout>castView(view, R.id.llDistributionOrder, "field 'mLlDistributionOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMineTeam, "field 'mLlMineTeam' and method 'onViewClicked'");
    target.mLlMineTeam = finder.<LinearLayout>castView(view, R.id.llMineTeam, "field 'mLlMineTeam'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMineClient, "field 'mLlMineClient' and method 'onViewClicked'");
    target.mLlMineClient = finder.<LinearLayout>castView(view, R.id.llMineClient, "field 'mLlMineClient'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMineQrCode, "field 'mLlMineQrCode' and method 'onViewClicked'");
    target.mLlMineQrCode = finder.<LinearLayout>castView(view, R.id.llMineQrCode, "field 'mLlMineQrCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the views are display-only: they are stored but get no listener.
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'");
    target.tvLevel = finder.<TextView>castView(view, R.id.tvLevel, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tvReferees, "field 'tvReferees'");
    target.tvReferees = finder.<TextView>castView(view, R.id.tvReferees, "field 'tvReferees'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.<TextView>castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvCanCarryMoney, "field 'tvCanCarryMoney'");
    target.tvCanCarryMoney = finder.<TextView>castView(view, R.id.tvCanCarryMoney, "field 'tvCanCarryMoney'");
    view = finder.findRequiredView(source, R.id.tvSuccessWithdrawalMoney, "field 'tvSuccessWithdrawalMoney'");
    target.tvSuccessWithdrawalMoney = finder.<TextView>castView(view, R.id.tvSuccessWithdrawalMoney, "field 'tvSuccessWithdrawalMoney'");
    view = finder.findRequiredView(source, R.id.tvTotalCommission, "field 'tvTotalCommission'");
    target.tvTotalCommission = finder.<TextView>castView(view, R.id.tvTotalCommission, "field 'tvTotalCommission'");
    view = finder.findRequiredView(source, R.id.tvOrderNumber, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.<TextView>castView(view, R.id.tvOrderNumber, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tvTeamNumber, "field 'tvTeamNumber'");
    target.tvTeamNumber = finder.<TextView>castView(view, R.id.tvTeamNumber, "field 'tvTeamNumber'");
    view = finder.findRequiredView(source, R.id.tvClientNumber, "field 'tvClientNumber'");
    target.tvClientNumber = finder.<TextView>castView(view, R.id.tvClientNumber, "field 'tvClientNumber'");
  }

  /**
   * Nulls every field that bind assigned, in the same order; calling it on a target that was never
   * bound only writes nulls.
   */
  @Override
  public void unbind(T target) {
    target.imgHead = null;
    target.mTvWithdrawal = null;
    target.mTvDetail = null;
    target.mLlDistributionOrder = null;
    target.mLlMineTeam = null;
    target.mLlMineClient = null;
    target.mLlMineQrCode = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvReferees = null;
    target.tvTime = null;
    target.tvCanCarryMoney = null;
    target.tvSuccessWithdrawalMoney = null;
    target.tvTotalCommission = null;
    target.tvOrderNumber = null;
    target.tvTeamNumber = null;
    target.tvClientNumber = null;
  }
}
