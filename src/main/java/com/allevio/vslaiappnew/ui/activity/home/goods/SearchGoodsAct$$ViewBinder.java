/*
 * Connects the search screen's layout to its view fields and click handling. bind() looks up each
 * id in the given source, casts it to the field's type and stores it on the target. For seven ids
 * it also attaches a click listener that passes the clicked view to the target's single
 * onViewClicked, which then switches on the view's id. unbind() clears the same fourteen fields.
 * bind() must run before the activity touches any of these fields.
 */
package com.allevio.vslaiappnew.ui.activity.home.goods;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class SearchGoodsAct$$ViewBinder<T extends SearchGoodsAct> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error if the id is absent from the source, and the quoted
     * description names the field or method in that error. castView does the same when the view is
     * not of the expected type, so a layout change surfaces here rather than later as a null
     * field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tvCancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = (TextView) finder.castView(view, R.id.tvCancel, "field 'mTvCancel'");
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not run the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Fields with no click handler are found and cast in one expression, so the shared view
        // variable is not reused.
        target.mRvRefreshSearch = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvRefreshSearch, "field 'mRvRefreshSearch'"), R.id.rvRefreshSearch, "field 'mRvRefreshSearch'");
        view = (View) finder.findRequiredView(source, R.id.llClearHistory, "field 'mLlClearHistory' and method 'onViewClicked'");
        target.mLlClearHistory = (LinearLayout) finder.castView(view, R.id.llClearHistory, "field 'mLlClearHistory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mLlHistory = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llHistory, "field 'mLlHistory'"), R.id.llHistory, "field 'mLlHistory'");
        // The default-sort button is stored but gets no listener, so clicking it never reaches
        // onViewClicked.
        target.mRbDefault = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rbDefault, "field 'mRbDefault'"), R.id.rbDefault, "field 'mRbDefault'");
        view = (View) finder.findRequiredView(source, R.id.rbSales, "field 'mRbSales' and method 'onViewClicked'");
        target.mRbSales = (RadioButton) finder.castView(view, R.id.rbSales, "field 'mRbSales'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rbPrice, "field 'mRbPrice' and method 'onViewClicked'");
        target.mRbPrice = (RadioButton) finder.castView(view, R.id.rbPrice, "field 'mRbPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.filter_btn, "field 'mFilterBtn' and method 'onViewClicked'");
        target.mFilterBtn = (RadioButton) finder.castView(view, R.id.filter_btn, "field 'mFilterBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The drawer's views are looked up from the same source as the rest, so the drawer must be
        // part of the bound layout.
        target.mRgBtn = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_btn, "field 'mRgBtn'"), R.id.rg_btn, "field 'mRgBtn'");
        target.mLlSearchContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llSearchContent, "field 'mLlSearchContent'"), R.id.llSearchContent, "field 'mLlSearchContent'");
        target.etSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'"), R.id.etSearch, "field 'etSearch'");
        target.navView = (NavigationView) finder.castView((View) finder.findRequiredView(source, R.id.nav_view, "field 'navView'"), R.id.nav_view, "field 'navView'");
        target.drawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'"), R.id.drawerLayout, "field 'drawerLayout'");
        target.rvDrawerLayout = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvDrawerLayout, "field 'rvDrawerLayout'"), R.id.rvDrawerLayout, "field 'rvDrawerLayout'");
        // Reset and Confirm only need a listener, so the target gets no field for either of them.
        view = (View) finder.findRequiredView(source, R.id.tvReSet, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Only the fields are cleared; the listeners set in bind stay attached to their views.
     */
    @Override 
    public void unbind(T target) {
        target.mTvCancel = null;
        target.mRvRefreshSearch = null;
        target.mLlClearHistory = null;
        target.mLlHistory = null;
        target.mRbDefault = null;
        target.mRbSales = null;
        target.mRbPrice = null;
        target.mFilterBtn = null;
        target.mRgBtn = null;
        target.mLlSearchContent = null;
        target.etSearch = null;
        target.navView = null;
        target.drawerLayout = null;
        target.rvDrawerLayout = null;
    }
}
