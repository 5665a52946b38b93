/*
 * Binds the list screen's views into its fields and routes their clicks to one handler. bind looks
 * up each view by id in the source, casts it into the matching field and, for clickable ones,
 * attaches a debouncing listener that forwards the click to onViewClicked. unbind clears the
 * fields again. Every lookup is required, so a layout missing any of these ids fails at bind time
 * rather than later with a null field.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

/**
 * Generic over the screen type so any subclass of the list activity can be bound with the same
 * code.
 */
public class ChooseGoodsListAct$$ViewBinder<T extends ChooseGoodsListAct> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names both the field and the method so a failed lookup reports
        // what depended on this id.
        view = finder.findRequiredView(source, R.id.rbDefault, "field 'rbDefault' and method 'onViewClicked'");
        target.rbDefault = finder.castView(view, R.id.rbDefault, "field 'rbDefault'");
        // The debouncing listener drops rapid repeat clicks before forwarding, so one tap triggers
        // at most one reload.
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
        // The filter button is bound like the three sort buttons, but onViewClicked opens the
        // drawer instead of changing the sort.
        view = finder.findRequiredView(source, R.id.filter_btn, "field 'filterBtn' and method 'onViewClicked'");
        target.filterBtn = finder.castView(view, R.id.filter_btn, "field 'filterBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The group and drawer views are only stored, with no listener; the screen drives them
        // directly.
        target.rgBtn = finder.castView(finder.findRequiredView(source, R.id.rg_btn, "field 'rgBtn'"), R.id.rg_btn, "field 'rgBtn'");
        target.navView = finder.castView(finder.findRequiredView(source, R.id.nav_view, "field 'navView'"), R.id.nav_view, "field 'navView'");
        target.drawerLayout = finder.castView(finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'"), R.id.drawerLayout, "field 'drawerLayout'");
        target.rvDrawerLayout = finder.castView(finder.findRequiredView(source, R.id.rvDrawerLayout, "field 'rvDrawerLayout'"), R.id.rvDrawerLayout, "field 'rvDrawerLayout'");
        // The reset and confirm views get only a click listener and no field, so unbind has
        // nothing to clear for them.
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
        // Clears exactly the eight fields assigned in bind, so the screen stops holding its views
        // after unbinding.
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
