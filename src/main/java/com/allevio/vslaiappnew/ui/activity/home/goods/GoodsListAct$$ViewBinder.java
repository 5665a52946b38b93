/*
 * Connects GoodsListAct to its inflated layout. bind looks up each required view by id, casts it
 * into the matching field on the target, and routes clicks from six views to the target's single
 * onViewClicked method. unbind later nulls the eight view fields. The activity reaches this class
 * through ButterKnife.bind in its onCreate, and its click handling depends on the fields being set
 * here first.
 */
package com.allevio.vslaiappnew.ui.activity.home.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

/**
 * The type parameter lets the same binder fill any GoodsListAct, including subclasses, through the
 * target's package-visible fields.
 */
public class GoodsListAct$$ViewBinder<T extends GoodsListAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the layout has no view with this id. The description string
        // names the field and method so that the error points at the binding.
        view = finder.findRequiredView(source, R.id.rbDefault, "field 'rbDefault' and method 'onViewClicked'");
        target.rbDefault = finder.castView(view, R.id.rbDefault, "field 'rbDefault'");
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap starts a
        // single reload instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rbSales, "field 'rbSales' and method 'onViewClicked'");
        target.rbSales = finder.castView(view, R.id.rbSales, "field 'rbSales'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rbPrice, "field 'rbPrice' and method 'onViewClicked'");
        target.rbPrice = finder.castView(view, R.id.rbPrice, "field 'rbPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.filter_btn, "field 'filterBtn' and method 'onViewClicked'");
        target.filterBtn = finder.castView(view, R.id.filter_btn, "field 'filterBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views are only stored as fields and get no click listener; the drawer and
        // radio group are driven from the activity's code.
        target.rgBtn = finder.castView(finder.findRequiredView(source, R.id.rg_btn, "field 'rgBtn'"), R.id.rg_btn, "field 'rgBtn'");
        target.navView = finder.castView(finder.findRequiredView(source, R.id.nav_view, "field 'navView'"), R.id.nav_view, "field 'navView'");
        target.drawerLayout = finder.castView(finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'"), R.id.drawerLayout, "field 'drawerLayout'");
        target.rvDrawerLayout = finder.castView(finder.findRequiredView(source, R.id.rvDrawerLayout, "field 'rvDrawerLayout'"), R.id.rvDrawerLayout, "field 'rvDrawerLayout'");
        // tvReSet and tvConfirm only get a listener and no field, so unbind has nothing of theirs
        // to clear.
        view = finder.findRequiredView(source, R.id.tvReSet, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay attached to
        // their views.
        target.rbDefault = null;
        target.rbSales = null;
        target.rbPrice = null;
        target.filterBtn = null;
        target.rgBtn = null;
        target.navView = null;
        target.drawerLayout = null;
        target.rvDrawerLayout = null;
    }
}
