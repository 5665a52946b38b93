/*
 * Connects the shop search screen's views to their fields. Clicks on cancel, clear-history and the
 * four sort buttons all go to one onViewClicked method on the target, which switches on the view
 * id. The other five views are only stored. unbind nulls all eleven fields but leaves the
 * listeners set on the views.
 */
package com.allevio.vslaiappnew.ui.activity.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class SearchShopAct$$ViewBinder<T extends SearchShopAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only names the field and method in the error that is raised when the
    // id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = finder.castView(view, R.id.tvCancel, "field 'mTvCancel'");
    // DebouncingOnClickListener ignores clicks on any debouncing view until a message it posts to
    // the main thread has run, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The history list view gets no listener here; the screen sets up its item clicks through its
    // own adapter.
    view = finder.findRequiredView(source, R.id.rvRefreshSearch, "field 'mRvRefreshSearch'");
    target.mRvRefreshSearch = finder.castView(view, R.id.rvRefreshSearch, "field 'mRvRefreshSearch'");
    view = finder.findRequiredView(source, R.id.llClearHistory, "field 'mLlClearHistory' and method 'onViewClicked'");
    target.mLlClearHistory = finder.castView(view, R.id.llClearHistory, "field 'mLlClearHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llHistory, "field 'mLlHistory'");
    target.mLlHistory = finder.castView(view, R.id.llHistory, "field 'mLlHistory'");
    view = finder.findRequiredView(source, R.id.rg_btn, "field 'mRgBtn'");
    target.mRgBtn = finder.castView(view, R.id.rg_btn, "field 'mRgBtn'");
    view = finder.findRequiredView(source, R.id.llSearchContent, "field 'mLlSearchContent'");
    target.mLlSearchContent = finder.castView(view, R.id.llSearchContent, "field 'mLlSearchContent'");
    // etSearch is stored without a listener; the screen attaches its editor action listener
    // itself.
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    // The default sort button is bound to the same handler as the other three sort buttons.
    view = finder.findRequiredView(source, R.id.rbDefault, "field 'rbDefault' and method 'onViewClicked'");
    target.rbDefault = finder.castView(view, R.id.rbDefault, "field 'rbDefault'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbSales, "field 'rbSales' and method 'onViewClicked'");
    target.rbSales = finder.castView(view, R.id.rbSales, "field 'rbSales'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbMoods, "field 'rbMoods' and method 'onViewClicked'");
    target.rbMoods = finder.castView(view, R.id.rbMoods, "field 'rbMoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbScore, "field 'rbScore' and method 'onViewClicked'");
    target.rbScore = finder.castView(view, R.id.rbScore, "field 'rbScore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing the fields drops the screen's references to its views, but the click listeners on
   * those views still hold the target.
   */
  @Override public void unbind(T target) {
    target.mTvCancel = null;
    target.mRvRefreshSearch = null;
    target.mLlClearHistory = null;
    target.mLlHistory = null;
    target.mRgBtn = null;
    target.mLlSearchContent = null;
    target.etSearch = null;
    target.rbDefault = null;
    target.rbSales = null;
    target.rbMoods = null;
    target.rbScore = null;
  }
}
