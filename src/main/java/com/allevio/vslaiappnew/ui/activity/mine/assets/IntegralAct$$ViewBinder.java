/*
 * Binds IntegralAct's tvIntegral for ButterKnife. bind looks up the required view by id and stores
 * it, failing if the layout lacks it, and unbind clears the field.
 */
package com.allevio.vslaiappnew.ui.activity.mine.assets;

import android.view.View;

import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;

public class IntegralAct$$ViewBinder<T extends IntegralAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvIntegral, "field 'tvIntegral'");
        target.tvIntegral = finder.castView(view, R.id.tvIntegral, "field 'tvIntegral'");
    }

    @Override
    public void unbind(T target) {
        target.tvIntegral = null;
    }
}
