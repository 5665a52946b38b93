/*
 * Attaches ConsumeListAct's tab layout and view pager by resource id, and both views must exist in
 * the layout. unbind sets both fields back to null.
 */
package com.allevio.vslaiappnew.ui.activity.mine.consume;

import android.view.View;

import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;

public class ConsumeListAct$$ViewBinder<T extends ConsumeListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.commonTabLayout = null;
    target.commonViewPager = null;
  }
}
