/*
 * Wires the coupon popup to its layout. It looks up the shop-name text and the coupon list, casts
 * them and stores them in the target's fields. Taps on the shutdown image and the close text go to
 * the target's onClick through debouncing listeners. findRequiredView fails when the inflated
 * layout lacks an id, so the layout must contain all four.
 */
package com.allevio.vslaiappnew.views.popup.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class GoodDetailCouponPopup$$ViewBinder<T extends GoodDetailCouponPopup> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted description names the field in the error that is raised when the view is
        // missing or has the wrong type.
        target.tvShopName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvShopName,
            "field 'tvShopName'"), R.id.tvShopName, "field 'tvShopName'");
        target.rvRefresh = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvRefresh,
            "field 'rvRefresh'"), R.id.rvRefresh, "field 'rvRefresh'");
        ((View) finder.findRequiredView(source, R.id.imgShutdown, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tvClose, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Only the two field references are cleared. The click listeners set in bind stay attached to
     * their views.
     */
    @Override
    public void unbind(T target) {
        target.tvShopName = null;
        target.rvRefresh = null;
    }
}
