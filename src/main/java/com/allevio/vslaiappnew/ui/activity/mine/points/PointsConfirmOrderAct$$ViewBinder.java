/*
 * Connects the views of a PointsConfirmOrderAct to its fields, routes taps on the confirm button
 * to its onClick, and clears those fields again on unbind. bind looks up each view by id in the
 * source through the finder, casts it to the field's type and stores it on the target; unbind
 * nulls the same six fields.
 */
package com.allevio.vslaiappnew.ui.activity.mine.points;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class PointsConfirmOrderAct$$ViewBinder<T extends PointsConfirmOrderAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the given field if the layout has no view
        // with this id, so every id bound here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.llAddress, "field 'mLlAddress'");
        target.mLlAddress = finder.castView(view, R.id.llAddress, "field 'mLlAddress'");
        view = finder.findRequiredView(source, R.id.tvConfirm, "field 'mTvConfirm' and method 'onClick'");
        target.mTvConfirm = finder.castView(view, R.id.tvConfirm, "field 'mTvConfirm'");
        // A DebouncingOnClickListener forwards a click to doClick only when no earlier click is
        // still being handled, so a quick double tap on confirm opens the payment popup once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvMobile, "field 'tvMobile'");
        target.tvMobile = finder.castView(view, R.id.tvMobile, "field 'tvMobile'");
        view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tvAddAddress, "field 'tvAddAddress'");
        target.tvAddAddress = finder.castView(view, R.id.tvAddAddress, "field 'tvAddAddress'");
    }

    @Override
    public void unbind(T target) {
        target.mLlAddress = null;
        target.mTvConfirm = null;
        target.tvName = null;
        target.tvMobile = null;
        target.tvAddress = null;
        target.tvAddAddress = null;
    }
}
