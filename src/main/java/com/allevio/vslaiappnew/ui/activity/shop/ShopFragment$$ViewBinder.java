/*
 * Finds the required title_baseAct view in the source and assigns it to ShopFragment's field;
 * unbind clears it again.
 */
package com.allevio.vslaiappnew.ui.activity.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;

public class ShopFragment$$ViewBinder<T extends ShopFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.title_baseAct, "field 'title_baseAct'");
		target.title_baseAct = finder.castView(view, R.id.title_baseAct, "field 'title_baseAct'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the field stops the fragment from keeping the title view after it is unbound.
		target.title_baseAct = null;
	}
}
