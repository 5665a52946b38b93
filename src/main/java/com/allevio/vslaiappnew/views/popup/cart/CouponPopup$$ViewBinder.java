/*
 * Connects a CouponPopup to its views for ButterKnife. bind looks up the shop-name text and the
 * coupon list in the source and casts them into the popup's fields. It also gives the close icon
 * and the close text debounced click handlers that both call the popup's onClick. unbind clears
 * only the two fields.
 */
package com.allevio.vslaiappnew.views.popup.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class CouponPopup$$ViewBinder<T extends CouponPopup> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName'");
        target.tvShopName = (TextView) finder.castView(view, R.id.tvShopName, "field 'tvShopName'");
        view = finder.findRequiredView(source, R.id.rvRefresh, "field 'rvRefresh'");
        target.rvRefresh = (RecyclerView) finder.castView(view, R.id.rvRefresh, "field 'rvRefresh'");
        // Each lookup is required, so a popup layout without this id raises an error at bind time
        // instead of leaving the view unbound.
        view = finder.findRequiredView(source, R.id.imgShutdown, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvClose, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listeners stay on their views; only the field references are released.
        target.tvShopName = null;
        target.rvRefresh = null;
    }
}
