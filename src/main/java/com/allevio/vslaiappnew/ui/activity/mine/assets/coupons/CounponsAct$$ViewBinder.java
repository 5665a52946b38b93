/*
 * On bind, looks up CounponsAct's tab bar and pager by id, casts each to its field type and
 * assigns it. On unbind, clears both fields. findRequiredView reports the quoted field name when
 * the view is missing from the layout.
 */
package com.allevio.vslaiappnew.ui.activity.mine.assets.coupons;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.VslViewPager;

public class CounponsAct$$ViewBinder<T extends CounponsAct> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.commonTabLayout = (TabLayout)finder.castView((View)finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'"), R.id.commonTabLayout, "field 'commonTabLayout'");
		target.commonViewPager = (VslViewPager)finder.castView((View)finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'"), R.id.commonViewPager, "field 'commonViewPager'");
	}
	
	@Override
	public void unbind(T target) {
		target.commonTabLayout = null;
		target.commonViewPager = null;
	}
}
