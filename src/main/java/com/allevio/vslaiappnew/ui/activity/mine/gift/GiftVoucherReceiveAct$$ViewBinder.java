/*
 * Looks up each view of the gift voucher receive screen by resource id, casts it to its field type
 * and assigns it to the activity, and routes taps on the receive button to the activity's onClick;
 * unbind later clears those fields. findRequiredView fails when an id is absent, so bind must run
 * on a hierarchy whose layout is already inflated.
 */
package com.allevio.vslaiappnew.ui.activity.mine.gift;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class GiftVoucherReceiveAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.mine.gift.GiftVoucherReceiveAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imgShopLogo, "field 'imgShopLogo'");
        target.imgShopLogo = finder.castView(view, R.id.imgShopLogo, "field 'imgShopLogo'");
        view = finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, R.id.tvShopName, "field 'tvShopName'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.imgGift, "field 'imgGift'");
        target.imgGift = finder.castView(view, R.id.imgGift, "field 'imgGift'");
        view = finder.findRequiredView(source, R.id.tvGiftName, "field 'tvGiftName'");
        target.tvGiftName = finder.castView(view, R.id.tvGiftName, "field 'tvGiftName'");
        view = finder.findRequiredView(source, R.id.rvStore, "field 'rvStore'");
        target.rvStore = finder.castView(view, R.id.rvStore, "field 'rvStore'");
        // The receive button is only wired for clicks and never stored in a field, so unbind has
        // nothing to clear for it; the debouncing listener drops rapid repeat taps before they
        // reach onClick.
        view = finder.findRequiredView(source, R.id.tvReceive, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.imgShopLogo = null;
        target.tvShopName = null;
        target.tvTime = null;
        target.imgGift = null;
        target.tvGiftName = null;
        target.rvStore = null;
    }
}
