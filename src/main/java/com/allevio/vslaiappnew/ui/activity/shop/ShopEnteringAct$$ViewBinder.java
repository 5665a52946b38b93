/*
 * Binds ShopEnteringAct's tab layout, view pager and apply button from the source by their ids. It
 * routes taps on the apply button to the target's onClick through a debouncing listener, and
 * unbind clears all three fields.
 */
package com.allevio.vslaiappnew.ui.activity.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class ShopEnteringAct$$ViewBinder<T extends ShopEnteringAct> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with an exception naming the field when the layout lacks this id,
		// so a missing view shows up at bind time and not later as a null field.
		view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
		target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
		view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
		target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
		view = finder.findRequiredView(source, R.id.tvApply, "field 'tvApply' and method 'onClick'");
		target.tvApply = finder.castView(view, R.id.tvApply, "field 'tvApply'");
		// The debouncing listener drops further clicks that arrive during the same frame, so a
		// double tap opens only one screen.
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
							android.view.View clickedView
					) {
						target.onClick(clickedView);
					}
				});
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields stops the target from holding references to views after it is
		// unbound.
		target.commonTabLayout = null;
		target.commonViewPager = null;
		target.tvApply = null;
	}
}
