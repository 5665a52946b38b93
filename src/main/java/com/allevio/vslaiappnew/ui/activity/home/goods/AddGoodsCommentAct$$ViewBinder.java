/*
 * Connects AddGoodsCommentAct's shop-name and confirm views to their fields when the screen is
 * bound, routes confirm taps to onViewClicked, and clears both fields on unbind.
 */
package com.allevio.vslaiappnew.ui.activity.home.goods;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class AddGoodsCommentAct$$ViewBinder<T extends AddGoodsCommentAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, R.id.tvShopName, "field 'tvShopName'");
        // findRequiredView fails when the layout has no view with this id, so both ids must exist
        // in the activity's layout.
        view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = finder.castView(view, R.id.tvConfirm, "field 'tvConfirm'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields stops the activity from holding on to the views after unbind.
        target.tvShopName = null;
        target.tvConfirm = null;
    }
}
