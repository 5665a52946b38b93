/*
 * Binds the payment-password field of PopupInputPayPsw and attaches a separate debounced click
 * listener to each of the cancel, confirm and forgot-password views. All three forward to the same
 * onClick, which tells them apart by view id. Only etPayPsd is cleared in unbind, because the
 * three buttons have no fields.
 */
package com.allevio.vslaiappnew.views.popup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class PopupInputPayPsw$$ViewBinder<T extends PopupInputPayPsw> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.etPayPsd = finder.castView(finder.findRequiredView(source, R.id.etPayPsd, "field 'etPayPsd'"), R.id.etPayPsd, "field 'etPayPsd'");
        View view;
        // A missing tvCancel, tvConfirm or tvForgetPsw view makes bind throw, and the message
        // names the onClick method.
        view = finder.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tvForgetPsw, "method 'onClick'");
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
        target.etPayPsd = null;
    }
}
