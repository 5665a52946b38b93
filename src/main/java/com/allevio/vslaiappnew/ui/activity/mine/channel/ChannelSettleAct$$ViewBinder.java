/*
 * Connects the order confirmation screen's views to ChannelSettleAct. bind stores eleven views in
 * the target's fields and wires click listeners on three views, each forwarding the clicked view
 * to the target's single onClick, which switches on the view id. tvAddAddress and llAddress are
 * both stored and clickable, while tvConfirm only receives a listener. unbind nulls the eleven
 * fields and leaves the listeners in place.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import android.view.View;

import com.allevio.vslaiappnew.R;

public class ChannelSettleAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.mine.channel.ChannelSettleAct> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup fails with its description if the inflated layout lacks the id, so
        // a layout edit that drops one of these ids breaks binding for the whole screen.
        view = finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, R.id.tvShopName, "field 'tvShopName'");
        view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
        view = finder.findRequiredView(source, R.id.tvTotalMoney, "field 'tvTotalMoney'");
        target.tvTotalMoney = finder.castView(view, R.id.tvTotalMoney, "field 'tvTotalMoney'");
        view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvMobile, "field 'tvMobile'");
        target.tvMobile = finder.castView(view, R.id.tvMobile, "field 'tvMobile'");
        view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
        // The description names both the field and the method because one view serves both; the
        // same View instance is stored in the field and given the listener.
        view = finder.findRequiredView(source, R.id.tvAddAddress, "field 'tvAddAddress' and method 'onClick'");
        target.tvAddAddress = finder.castView(view, R.id.tvAddAddress, "field 'tvAddAddress'");
        // DebouncingOnClickListener ignores a click that follows right after another, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onClick'");
        target.llAddress = finder.castView(view, R.id.llAddress, "field 'llAddress'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llLeaveMessage, "field 'llLeaveMessage'");
        target.llLeaveMessage = finder.castView(view, R.id.llLeaveMessage, "field 'llLeaveMessage'");
        // castView types the view as the EditText field; it fails if the layout puts a view of
        // another type under this id.
        view = finder.findRequiredView(source, R.id.etLeaveMessage, "field 'etLeaveMessage'");
        target.etLeaveMessage = finder.castView(view, R.id.etLeaveMessage, "field 'etLeaveMessage'");
        // tvConfirm is not kept in a field; this listener is its only link to the target, and the
        // debouncing cuts a quick double tap down to a single order request.
        view = finder.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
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
     * Only the eleven fields are released; the three click listeners set in bind are not removed
     * here.
     */
    @Override
    public void unbind(T target) {
        target.tvShopName = null;
        target.tvNumber = null;
        target.tvTotalMoney = null;
        target.tvMoney = null;
        target.tvName = null;
        target.tvMobile = null;
        target.tvAddress = null;
        target.tvAddAddress = null;
        target.llAddress = null;
        target.llLeaveMessage = null;
        target.etLeaveMessage = null;
    }
}
