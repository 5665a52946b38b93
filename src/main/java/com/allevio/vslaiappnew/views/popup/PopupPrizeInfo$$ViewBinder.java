/*
 * Binds PopupPrizeInfo's prizeWinningView field and sends taps on imgShutdown to its onClick
 * through a debounced listener. unbind clears the field, and a missing view under either id makes
 * bind throw.
 */
package com.allevio.vslaiappnew.views.popup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class PopupPrizeInfo$$ViewBinder<T extends PopupPrizeInfo> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.prizeWinningView = finder.castView(finder.findRequiredView(source, R.id.prizeWinningView, "field 'prizeWinningView'"), R.id.prizeWinningView, "field 'prizeWinningView'");
        View view;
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
        target.prizeWinningView = null;
    }
}
