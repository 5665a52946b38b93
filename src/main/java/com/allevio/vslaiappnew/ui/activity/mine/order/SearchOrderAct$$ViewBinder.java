/*
 * Ties SearchOrderAct's eight view fields to views in its layout by id. Only the cancel view and
 * the clear-history view get click listeners, and both forward to the activity's onViewClicked.
 * unbind nulls all eight fields, mirroring bind, so the fields are only valid between the two
 * calls.
 */
package com.allevio.vslaiappnew.ui.activity.mine.order;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.VslViewPager;

public class SearchOrderAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.mine.order.SearchOrderAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The failure text names both the field and the method, since this view feeds both.
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = finder.castView(view, R.id.tvCancel, "field 'mTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The history RecyclerView is bound as a field only; taps on its items are handled by the
    // adapter the activity sets.
    view = finder.findRequiredView(source, R.id.rvRefreshSearch, "field 'mRvRefreshSearch'");
    target.mRvRefreshSearch = finder.castView(view, R.id.rvRefreshSearch, "field 'mRvRefreshSearch'");
    view = finder.findRequiredView(source, R.id.llClearHistory, "field 'mLlClearHistory' and method 'onViewClicked'");
    target.mLlClearHistory = finder.castView(view, R.id.llClearHistory, "field 'mLlClearHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llHistory, "field 'mLlHistory'");
    target.mLlHistory = finder.castView(view, R.id.llHistory, "field 'mLlHistory'");
    view = finder.findRequiredView(source, R.id.llSearchContent, "field 'mLlSearchContent'");
    target.mLlSearchContent = finder.castView(view, R.id.llSearchContent, "field 'mLlSearchContent'");
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    // The tab layout and pager are only bound here; the activity pairs them and fills them with
    // fragments in initView.
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
  }

  /**
   * Any field added to bind needs a matching null here, or the target keeps a reference to a view
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvCancel = null;
    target.mRvRefreshSearch = null;
    target.mLlClearHistory = null;
    target.mLlHistory = null;
    target.mLlSearchContent = null;
    target.etSearch = null;
    target.commonTabLayout = null;
    target.commonViewPager = null;
  }
}
