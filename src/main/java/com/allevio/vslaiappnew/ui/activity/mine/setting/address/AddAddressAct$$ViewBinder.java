/*
 * Binds the add-address screen's views to the fields of its target activity. bind looks up each
 * required view by id in source and casts it into the matching field. It also gives tvArea and
 * tvSave click listeners that both forward the clicked view to onViewClicked, which tells the two
 * apart by id. unbind clears the same six fields.
 */
package com.allevio.vslaiappnew.ui.activity.mine.setting.address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class AddAddressAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.mine.setting.address.AddAddressAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One variable is reused for every lookup, so each setOnClickListener call must stay
        // directly after the lookup of the view it belongs to.
        View view;
        view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
        target.etName = finder.castView(view, R.id.etName, "field 'etName'");
        view = finder.findRequiredView(source, R.id.etMobile, "field 'etMobile'");
        target.etMobile = finder.castView(view, R.id.etMobile, "field 'etMobile'");
        // The description string names both the field and the click method, so a missing tvArea is
        // reported with both in the error.
        view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'onViewClicked'");
        target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
        // The debouncing listener drops a repeated click that arrives before the first one is
        // handled, so a double tap does not open two pickers or send two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
        target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
        view = finder.findRequiredView(source, R.id.isDefault, "field 'isDefault'");
        target.isDefault = finder.castView(view, R.id.isDefault, "field 'isDefault'");
        view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = finder.castView(view, R.id.tvSave, "field 'tvSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared. The click listeners remain set on the views
        // themselves.
        target.etName = null;
        target.etMobile = null;
        target.tvArea = null;
        target.etAddress = null;
        target.isDefault = null;
        target.tvSave = null;
    }
}
