/*
 * Connects PointsShopAct's search bar to its llSearch field and routes taps on the search bar and
 * the back button to its onClick. The back button is looked up only to get its listener and is
 * stored in no field, so unbind has just llSearch to clear.
 */
package com.allevio.vslaiappnew.ui.activity.mine.points;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class PointsShopAct$$ViewBinder<T extends PointsShopAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onClick'");
        target.llSearch = finder.castView(view, R.id.llSearch, "field 'llSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The view with id back_baseAct must be in the inflated layout, or findRequiredView fails
        // even though no field holds it.
        view = finder.findRequiredView(source, R.id.back_baseAct, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.llSearch = null;
    }
}
