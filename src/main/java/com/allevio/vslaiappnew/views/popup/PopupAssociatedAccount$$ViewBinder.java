/*
 * Binds PopupAssociatedAccount's title text, account list and tvClose view into its fields, and
 * sends taps on tvClose and imgShutdown to its onClick. The view found for tvClose is used twice:
 * it is cast into the tvCreateAccount field and also given the click listener. unbind clears the
 * three fields.
 */
package com.allevio.vslaiappnew.views.popup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class PopupAssociatedAccount$$ViewBinder<T extends PopupAssociatedAccount> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvShopName = finder.castView(finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName'"), R.id.tvShopName, "field 'tvShopName'");
        target.rvRefresh = finder.castView(finder.findRequiredView(source, R.id.rvRefresh, "field 'rvRefresh'"), R.id.rvRefresh, "field 'rvRefresh'");
        View view;
        // The field named tvCreateAccount is bound to the view with id tvClose; the message text
        // names both uses for the missing-view error.
        view = finder.findRequiredView(source, R.id.tvClose, "field 'tvCreateAccount' and method 'onClick'");
        target.tvCreateAccount = finder.castView(view, R.id.tvClose, "field 'tvCreateAccount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onClick(clicked);
            }
        });
        // imgShutdown has no field, so only its click listener is set.
        view = finder.findRequiredView(source, R.id.imgShutdown, "method 'onClick'");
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
        target.tvShopName = null;
        target.rvRefresh = null;
        target.tvCreateAccount = null;
    }
}
