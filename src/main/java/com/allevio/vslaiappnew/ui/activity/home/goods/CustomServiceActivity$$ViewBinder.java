/*
 * Binds CustomServiceActivity's llWeb container to its field, failing when the layout lacks that
 * id, and clears the field on unbind.
 */
package com.allevio.vslaiappnew.ui.activity.home.goods;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;

public class CustomServiceActivity$$ViewBinder<T extends CustomServiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.llWeb, "field 'llWeb'");
        target.llWeb = finder.castView(view, R.id.llWeb, "field 'llWeb'");
    }

    @Override
    public void unbind(T target) {
        target.llWeb = null;
    }
}
