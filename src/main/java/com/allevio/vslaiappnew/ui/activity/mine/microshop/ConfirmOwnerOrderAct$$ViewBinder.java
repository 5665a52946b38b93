/*
 * Connects the order confirmation screen's widgets to the fields of ConfirmOwnerOrderAct and
 * removes those links again. bind looks up each view by id, casts it to the field's type and
 * stores it. For the address row, the confirm button and the add-address text it also attaches a
 * click listener that calls the target's onViewClicked. unbind clears every field that bind set.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class ConfirmOwnerOrderAct$$ViewBinder<T extends ConfirmOwnerOrderAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout has no view with this id, so a missing id fails at
        // bind time instead of leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.llAddress, "field 'mLlAddress' and method 'onViewClicked'");
        target.mLlAddress = (LinearLayout) finder.castView(view, R.id.llAddress, "field 'mLlAddress'");
        // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a burst
        // of taps makes one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvConfirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = (TextView) finder.castView(view, R.id.tvConfirm, "field 'mTvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views get a field only and no listener, because they are not in the target's
        // @OnClick list.
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.tvMobile = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvMobile, "field 'tvMobile'"), R.id.tvMobile, "field 'tvMobile'");
        target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'");
        view = (View) finder.findRequiredView(source, R.id.tvAddAddress, "field 'tvAddAddress' and method 'onViewClicked'");
        target.tvAddAddress = (TextView) finder.castView(view, R.id.tvAddAddress, "field 'tvAddAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'"), R.id.llContainer, "field 'llContainer'");
        target.tvTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTotal, "field 'tvTotal'"), R.id.tvTotal, "field 'tvTotal'");
    }

    @Override
    public void unbind(T target) {
        // These are nulled so the target stops holding the view tree once unbinding happens.
        target.mLlAddress = null;
        target.mTvConfirm = null;
        target.tvName = null;
        target.tvMobile = null;
        target.tvAddress = null;
        target.tvAddAddress = null;
        target.llContainer = null;
        target.tvTotal = null;
    }
}
