/*
 * Connects MicroShopAct's annotated fields and its click handler to the views of the inflated
 * layout. bind looks up each of eight display views by resource id and stores it in the matching
 * target field. It then attaches a debouncing click listener to each of seven clickable views, and
 * every one forwards to the single onViewClicked method, which tells them apart by view id. unbind
 * clears the eight field references, while the listeners stay attached to their views.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class MicroShopAct$$ViewBinder<T extends MicroShopAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each result is stored in a field or given a
        // listener straight away, so reusing it loses nothing.
        View view;
        // findRequiredView throws if the id is absent from source and uses the quoted description
        // to name the field in the error, so a layout missing any of these ids fails at bind time
        // instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.imgHead, "field 'mImgHead'");
        // castView casts to the declared field type, here the custom image view; a view of another
        // type under this id fails at this point with the same description.
        target.mImgHead = finder.castView(view, R.id.imgHead, "field 'mImgHead'");
        view = finder.findRequiredView(source, R.id.tvShopkeeperLevelTime, "field 'mTvShopkeeperLevelTime'");
        target.mTvShopkeeperLevelTime = finder.castView(view, R.id.tvShopkeeperLevelTime, "field 'mTvShopkeeperLevelTime'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tvName, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tvLevel, "field 'mTvLevel'");
        target.mTvLevel = finder.castView(view, R.id.tvLevel, "field 'mTvLevel'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tvTime, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tvCanCarryMoney, "field 'mTvCanCarryMoney'");
        target.mTvCanCarryMoney = finder.castView(view, R.id.tvCanCarryMoney, "field 'mTvCanCarryMoney'");
        view = finder.findRequiredView(source, R.id.tvSuccessWithdrawalMoney, "field 'mTvSuccessWithdrawalMoney'");
        target.mTvSuccessWithdrawalMoney = finder.castView(view, R.id.tvSuccessWithdrawalMoney, "field 'mTvSuccessWithdrawalMoney'");
        view = finder.findRequiredView(source, R.id.tvTotalCommission, "field 'mTvTotalCommission'");
        target.mTvTotalCommission = finder.castView(view, R.id.tvTotalCommission, "field 'mTvTotalCommission'");
        // Clickable views get no field, so the description names the handler method instead and a
        // missing id is reported against it.
        view = finder.findRequiredView(source, R.id.rlLevelCenter, "method 'onViewClicked'");
        // DebouncingOnClickListener drops further clicks until the current one has been handled on
        // the main loop, so a quick double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llManageMicroShop, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llChooseGoods, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvWithdrawal, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvDetail, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llCheckMicroShop, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llShareMicroShop, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only field references are cleared; views looked up just to receive click listeners have
        // no field to reset.
        target.mImgHead = null;
        target.mTvShopkeeperLevelTime = null;
        target.mTvName = null;
        target.mTvLevel = null;
        target.mTvTime = null;
        target.mTvCanCarryMoney = null;
        target.mTvSuccessWithdrawalMoney = null;
        target.mTvTotalCommission = null;
    }
}
