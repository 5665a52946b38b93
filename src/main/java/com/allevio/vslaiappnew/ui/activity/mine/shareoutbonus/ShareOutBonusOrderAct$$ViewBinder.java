/*
 * Fills the tab layout and view pager fields of ShareOutBonusOrderAct by id from source and clears
 * both on unbind. Because findRequiredView is used, a layout lacking either id makes bind fail.
 */
package com.allevio.vslaiappnew.ui.activity.mine.shareoutbonus;

import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;

public class ShareOutBonusOrderAct$$ViewBinder<T extends ShareOutBonusOrderAct> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.commonTabLayout = finder.castView(finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'"), R.id.commonTabLayout, "field 'commonTabLayout'");
        target.commonViewPager = finder.castView(finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'"), R.id.commonViewPager, "field 'commonViewPager'");
    }

    @Override public void unbind(T target) {
        target.commonTabLayout = null;
        target.commonViewPager = null;
    }
}
