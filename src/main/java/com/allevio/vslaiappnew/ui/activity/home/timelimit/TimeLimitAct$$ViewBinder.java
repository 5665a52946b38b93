/*
 * Binds the two views TimeLimitAct needs, the pager indicator and the ViewPager, by id from
 * source, and sets both fields back to null on unbind.
 */
package com.allevio.vslaiappnew.ui.activity.home.timelimit;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.BuyingPagerIndicator;

public class TimeLimitAct$$ViewBinder<T extends TimeLimitAct> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails if the id is absent from the layout, and castView casts the found
        // view to the field's type.
        target.mBuyingIndicator = finder.castView((View) finder.findRequiredView(source, R.id.buying_indicator, "field 'mBuyingIndicator'"), R.id.buying_indicator, "field 'mBuyingIndicator'");
        target.mIdVp = finder.castView((View) finder.findRequiredView(source, R.id.id_vp, "field 'mIdVp'"), R.id.id_vp, "field 'mIdVp'");

    }

    @Override
    public void unbind(T target) {
        target.mBuyingIndicator = null;
        target.mIdVp = null;
    }
}
