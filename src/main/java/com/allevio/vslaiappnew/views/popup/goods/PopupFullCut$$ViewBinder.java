/*
 * Binds the full-cut popup's shop-name text and list to the target's fields. Taps on the close
 * text go to the target's onClick through a debouncing listener.
 */
package com.allevio.vslaiappnew.views.popup.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class PopupFullCut$$ViewBinder<T extends PopupFullCut> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvShopName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvShopName,
            "field 'tvShopName'"), R.id.tvShopName, "field 'tvShopName'");
        target.rvRefresh = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvRefresh,
            "field 'rvRefresh'"), R.id.rvRefresh, "field 'rvRefresh'");
        ((View) finder.findRequiredView(source, R.id.tvClose, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Clears the bound field references. The close listener stays set on its view.
     */
    @Override
    public void unbind(T target) {
        target.tvShopName = null;
        target.rvRefresh = null;
    }
}
