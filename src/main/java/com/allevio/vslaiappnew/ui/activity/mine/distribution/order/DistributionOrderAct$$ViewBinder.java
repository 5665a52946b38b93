/*
 * Connects the two view fields of DistributionOrderAct to their views: bind finds each ID in the
 * source, requiring it to exist, and casts it to the field's type, while unbind sets both fields
 * back to null.
 */
package com.allevio.vslaiappnew.ui.activity.mine.distribution.order;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.VslViewPager;

public class DistributionOrderAct$$ViewBinder<T extends DistributionOrderAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
  }

  @Override public void unbind(T target) {
    target.commonTabLayout = null;
    target.commonViewPager = null;
  }
}
