/*
 * Finds the required tvContent view in the source and assigns it to ShopEnteringFragment's field;
 * unbind clears that field again.
 */
package com.allevio.vslaiappnew.ui.activity.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;

public class ShopEnteringFragment$$ViewBinder<T extends ShopEnteringFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
		target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the field stops the fragment from holding on to a view after it is unbound.
		target.tvContent = null;
	}
}
