/*
 * Connects the balance screen's views to ChannelPropertyManageAct. bind looks up five text views
 * by resource id and stores them in the target's fields, then gives three layout rows a click
 * listener each, all forwarding the clicked view to the target's single onClick. unbind later
 * nulls the five fields and leaves the listeners on the views.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import android.view.View;

import com.allevio.vslaiappnew.R;

public class ChannelPropertyManageAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.mine.channel.ChannelPropertyManageAct> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the inflated layout lacks this id,
        // so removing any of these ids from the layout breaks binding for the whole screen;
        // castView then types the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.tvAvailableBalance, "field 'tvAvailableBalance'");
        target.tvAvailableBalance = finder.castView(view, R.id.tvAvailableBalance, "field 'tvAvailableBalance'");
        view = finder.findRequiredView(source, R.id.tvTotalBalance, "field 'tvTotalBalance'");
        target.tvTotalBalance = finder.castView(view, R.id.tvTotalBalance, "field 'tvTotalBalance'");
        view = finder.findRequiredView(source, R.id.tvFreezeBalance, "field 'tvFreezeBalance'");
        target.tvFreezeBalance = finder.castView(view, R.id.tvFreezeBalance, "field 'tvFreezeBalance'");
        view = finder.findRequiredView(source, R.id.tvCumulativeProfit, "field 'tvCumulativeProfit'");
        target.tvCumulativeProfit = finder.castView(view, R.id.tvCumulativeProfit, "field 'tvCumulativeProfit'");
        view = finder.findRequiredView(source, R.id.tvCumulativeBonus, "field 'tvCumulativeBonus'");
        target.tvCumulativeBonus = finder.castView(view, R.id.tvCumulativeBonus, "field 'tvCumulativeBonus'");
        // The three row views are not stored in fields; the listener is their only link to the
        // target.
        view = finder.findRequiredView(source, R.id.llRecharge, "method 'onClick'");
        // DebouncingOnClickListener drops a second click that arrives right after the first, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llWithdraw, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llPropertyDetail, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the five text view fields are released; the row listeners set in bind are not removed
     * here.
     */
    @Override
    public void unbind(T target) {
        target.tvAvailableBalance = null;
        target.tvTotalBalance = null;
        target.tvFreezeBalance = null;
        target.tvCumulativeProfit = null;
        target.tvCumulativeBonus = null;
    }
}
