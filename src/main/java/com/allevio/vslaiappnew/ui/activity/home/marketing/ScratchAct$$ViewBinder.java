/*
 * Wires a ScratchAct's views after its layout is inflated, through the ButterKnife finder. bind
 * looks up four views by id, stores them in the target's fields and casts each one to the field's
 * type. Clicks on the again button, the activity-direction text and the rewards text all go to
 * target.onClick through debouncing listeners. unbind nulls the four fields and leaves the
 * listeners on the views.
 */
package com.allevio.vslaiappnew.ui.activity.home.marketing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class ScratchAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.home.marketing.ScratchAct> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source, and the quoted string
        // names the field in that failure.
        view = finder.findRequiredView(source, R.id.scratchTextView, "field 'scratchTextView'");
        target.scratchTextView = finder.castView(view, R.id.scratchTextView, "field 'scratchTextView'");
        view = finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'");
        target.marqueeView = finder.castView(view, R.id.marqueeView, "field 'marqueeView'");
        view = finder.findRequiredView(source, R.id.tvChanceNum, "field 'tvChanceNum'");
        target.tvChanceNum = finder.castView(view, R.id.tvChanceNum, "field 'tvChanceNum'");
        // The again button is both stored in a field and given a click listener, so its
        // description names both uses.
        view = finder.findRequiredView(source, R.id.btnAgain, "field 'btnAgain' and method 'onClick'");
        target.btnAgain = finder.castView(view, R.id.btnAgain, "field 'btnAgain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The direction and rewards views are not stored in fields; the binder only attaches click
        // listeners to them.
        view = finder.findRequiredView(source, R.id.tvActivityDirection, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tvMyRewards, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override public void unbind(T target) {
        target.scratchTextView = null;
        target.marqueeView = null;
        target.tvChanceNum = null;
        target.btnAgain = null;
    }
}
