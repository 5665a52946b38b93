/*
 * Binds the pre-sell rules popup's three rule texts to the target's fields. Taps on the shutdown
 * image and the close text go to the target's onClick through debouncing listeners. Each id is
 * required, so a layout missing one fails at bind time.
 */
package com.allevio.vslaiappnew.views.popup.goods;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class PreSellRulesPopup$$ViewBinder<T extends PreSellRulesPopup> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The three rule texts are assigned in the same order they are declared in the target.
        // Each must be a TextView or the cast fails.
        target.tvFirstMoneyRule = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvFirstMoneyRule,
            "field 'tvFirstMoneyRule'"), R.id.tvFirstMoneyRule, "field 'tvFirstMoneyRule'");
        target.tvEndMoneyRule = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvEndMoneyRule,
            "field 'tvEndMoneyRule'"), R.id.tvEndMoneyRule, "field 'tvEndMoneyRule'");
        target.tvDeliveryRule = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDeliveryRule,
            "field 'tvDeliveryRule'"), R.id.tvDeliveryRule, "field 'tvDeliveryRule'");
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
     * Clears the three text references. The two close listeners stay attached.
     */
    @Override
    public void unbind(T target) {
        target.tvFirstMoneyRule = null;
        target.tvEndMoneyRule = null;
        target.tvDeliveryRule = null;
    }
}
