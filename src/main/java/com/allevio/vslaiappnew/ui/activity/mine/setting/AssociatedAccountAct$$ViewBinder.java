/*
 * Binds the linked-accounts screen: it stores the WeChat and QQ rows and their two status labels
 * on the target activity. Clicks on either row go through debouncing listeners to the target's
 * onViewClicked handler.
 */
package com.allevio.vslaiappnew.ui.activity.mine.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class AssociatedAccountAct$$ViewBinder<T extends AssociatedAccountAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The WeChat row is both a stored field and a click source, so one required lookup serves
        // both uses.
        view = (View) finder.findRequiredView(source, R.id.llWeiXin, "field 'mLlWeiXin' and method 'onViewClicked'");
        target.mLlWeiXin = finder.castView(view, R.id.llWeiXin, "field 'mLlWeiXin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llQQ, "field 'mLlQQ' and method 'onViewClicked'");
        target.mLlQQ = finder.castView(view, R.id.llQQ, "field 'mLlQQ'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The two status labels are display-only and get no listener.
        target.tvIsQp = finder.castView((View) finder.findRequiredView(source, R.id.tvIsQp, "field 'tvIsQp'"), R.id.tvIsQp, "field 'tvIsQp'");
        target.tvIsWeiXin = finder.castView((View) finder.findRequiredView(source, R.id.tvIsWeiXin, "field 'tvIsWeiXin'"), R.id.tvIsWeiXin, "field 'tvIsWeiXin'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners on both rows stay attached.
        target.mLlWeiXin = null;
        target.mLlQQ = null;
        target.tvIsQp = null;
        target.tvIsWeiXin = null;
    }
}
