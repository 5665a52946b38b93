/*
 * Connects the shop-opening screen's views to the activity's fields by resource id, casting each
 * to its field type, and sends taps on the spec row and the open-shop button to the activity's
 * onClick. unbind nulls the nine bound fields; the click listeners set here stay on the views.
 * findRequiredView fails when an id is missing from the inflated layout, so bind needs the content
 * view already in place.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class BecomeOwnerAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.mine.microshop.BecomeOwnerAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rvGoods, "field 'rvGoods'");
        target.rvGoods = finder.castView(view, R.id.rvGoods, "field 'rvGoods'");
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        // llSpec is both stored in a field and given a click listener, which is why its lookup
        // description names the field and the method together.
        view = finder.findRequiredView(source, R.id.llSpec, "field 'llSpec' and method 'onClick'");
        target.llSpec = finder.castView(view, R.id.llSpec, "field 'llSpec'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rlContainer, "field 'rlContainer'");
        target.rlContainer = finder.castView(view, R.id.rlContainer, "field 'rlContainer'");
        view = finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'");
        target.imgHead = finder.castView(view, R.id.imgHead, "field 'imgHead'");
        view = finder.findRequiredView(source, R.id.tvMember, "field 'tvMember'");
        target.tvMember = finder.castView(view, R.id.tvMember, "field 'tvMember'");
        view = finder.findRequiredView(source, R.id.tvGoodTitle, "field 'tvGoodTitle'");
        target.tvGoodTitle = finder.castView(view, R.id.tvGoodTitle, "field 'tvGoodTitle'");
        view = finder.findRequiredView(source, R.id.tvGoodPrice, "field 'tvGoodPrice'");
        target.tvGoodPrice = finder.castView(view, R.id.tvGoodPrice, "field 'tvGoodPrice'");
        view = finder.findRequiredView(source, R.id.tvMarketPrice, "field 'tvMarketPrice'");
        target.tvMarketPrice = finder.castView(view, R.id.tvMarketPrice, "field 'tvMarketPrice'");
        // llOpenShop is only wired for clicks and never stored, so unbind has no field to clear
        // for it; both listeners drop rapid repeat taps before calling onClick.
        view = finder.findRequiredView(source, R.id.llOpenShop, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rvGoods = null;
        target.banner = null;
        target.llSpec = null;
        target.rlContainer = null;
        target.imgHead = null;
        target.tvMember = null;
        target.tvGoodTitle = null;
        target.tvGoodPrice = null;
        target.tvMarketPrice = null;
    }
}
