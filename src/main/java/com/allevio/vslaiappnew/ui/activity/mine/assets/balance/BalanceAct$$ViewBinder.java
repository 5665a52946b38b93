/*
 * Connects BalanceAct's six text views to the views in its layout and routes clicks on the detail,
 * recharge and withdrawal views to one handler. bind looks up each view by id, casts it into the
 * matching field, and for the three clickable views attaches a listener that forwards the click to
 * onViewClicked. unbind sets every field back to null.
 */
package com.allevio.vslaiappnew.ui.activity.mine.assets.balance;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class BalanceAct$$ViewBinder<T extends BalanceAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not present in the inflated layout, so binding fails at
    // once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tvDetail, "field 'mTvDetail' and method 'onViewClicked'");
    target.mTvDetail = finder.castView(view, R.id.tvDetail, "field 'mTvDetail'");
    // ButterKnife's debouncing listener drops a click that arrives right after another one, so a
    // double tap does not open two screens. The clicked view is passed through so onViewClicked
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRecharge, "field 'mTvRecharge' and method 'onViewClicked'");
    target.mTvRecharge = finder.castView(view, R.id.tvRecharge, "field 'mTvRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvWithdrawal, "field 'mTvWithdrawal' and method 'onViewClicked'");
    target.mTvWithdrawal = finder.castView(view, R.id.tvWithdrawal, "field 'mTvWithdrawal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views only show balance figures, so they get a field but no click listener.
    target.tvUsableBalance = finder.castView(finder.<View>findRequiredView(source, R.id.tvUsableBalance, "field 'tvUsableBalance'"), R.id.tvUsableBalance, "field 'tvUsableBalance'");
    target.tvAllBalance = finder.castView(finder.<View>findRequiredView(source, R.id.tvAllBalance, "field 'tvAllBalance'"), R.id.tvAllBalance, "field 'tvAllBalance'");
    target.tvFreezeBalance = finder.castView(finder.<View>findRequiredView(source, R.id.tvFreezeBalance, "field 'tvFreezeBalance'"), R.id.tvFreezeBalance, "field 'tvFreezeBalance'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views.
    target.mTvDetail = null;
    target.mTvRecharge = null;
    target.mTvWithdrawal = null;
    target.tvUsableBalance = null;
    target.tvAllBalance = null;
    target.tvFreezeBalance = null;
  }
}
