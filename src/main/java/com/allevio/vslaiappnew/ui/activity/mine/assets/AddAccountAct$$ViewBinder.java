/*
 * Binds AddAccountAct's views and click handlers for ButterKnife. bind looks up each required view
 * by id in source and stores it in the matching field of target. Clicks on the account-type row
 * and the confirm button are routed to target.onViewClicked.
 */
package com.allevio.vslaiappnew.ui.activity.mine.assets;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class AddAccountAct$$ViewBinder<T extends AddAccountAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the field, when the id is absent from the layout, so
        // every listed view must exist.
        view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
        target.etName = finder.castView(view, R.id.etName, "field 'etName'");
        view = finder.findRequiredView(source, R.id.tvAccountType, "field 'tvAccountType'");
        target.tvAccountType = finder.castView(view, R.id.tvAccountType, "field 'tvAccountType'");
        view = finder.findRequiredView(source, R.id.etAccount, "field 'etAccount'");
        target.etAccount = finder.castView(view, R.id.etAccount, "field 'etAccount'");
        view = finder.findRequiredView(source, R.id.llAccountType, "field 'llAccountType' and method 'onViewClicked'");
        target.llAccountType = finder.castView(view, R.id.llAccountType, "field 'llAccountType'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The confirm button has no field; it is looked up only to attach the click handler.
        view = finder.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etName = null;
        target.tvAccountType = null;
        target.etAccount = null;
        target.llAccountType = null;
    }
}
