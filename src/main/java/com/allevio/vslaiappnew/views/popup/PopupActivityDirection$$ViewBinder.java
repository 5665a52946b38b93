/*
 * Wires the views of a PopupActivityDirection into its fields and sends taps on the confirm button
 * to its onClick, following ButterKnife's ViewBinder contract. bind looks up each id in the
 * source, casts the view to the field's declared type and stores it. unbind clears the three
 * fields but leaves the button's click listener in place.
 */
package com.allevio.vslaiappnew.views.popup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class PopupActivityDirection$$ViewBinder<T extends PopupActivityDirection> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent, and the quoted text names the field in
        // that error. castView then casts the view to the field's type.
        target.rvPrize = finder.castView(finder.findRequiredView(source, R.id.rvPrize, "field 'rvPrize'"), R.id.rvPrize, "field 'rvPrize'");
        target.tvActivityTime = finder.castView(finder.findRequiredView(source, R.id.tvActivityTime, "field 'tvActivityTime'"), R.id.tvActivityTime, "field 'tvActivityTime'");
        target.tvActivityDirection = finder.castView(finder.findRequiredView(source, R.id.tvActivityDirection, "field 'tvActivityDirection'"), R.id.tvActivityDirection, "field 'tvActivityDirection'");
        View view;
        view = finder.findRequiredView(source, R.id.btnConfirm, "method 'onClick'");
        // ButterKnife's DebouncingOnClickListener suppresses rapid repeat taps, so a quick double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rvPrize = null;
        target.tvActivityTime = null;
        target.tvActivityDirection = null;
    }
}
