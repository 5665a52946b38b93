/*
 * Connects MineTeamAct's tab strip and view pager fields to the views with ids commonTabLayout and
 * commonViewPager inside source, and fails if either view is missing. It clears both fields again
 * on unbind.
 */
package com.allevio.vslaiappnew.ui.activity.mine.distribution;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.VslViewPager;

public class MineTeamAct$$ViewBinder<T extends  MineTeamAct> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.commonTabLayout = finder.castView((View) finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'"), R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonViewPager = finder.castView((View) finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'"), R.id.commonViewPager, "field 'commonViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views be released; the views themselves are left untouched.
    target.commonTabLayout = null;
    target.commonViewPager = null;
  }
}
