/*
 * Binds the detail screen's tab strip and pager. bind looks up each view by id in the source,
 * casts it to its field's type and stores it on the target. unbind nulls both fields so the target
 * no longer holds the views.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.VslViewPager;

public class ChannelWarehouseDetailAct$$ViewBinder<T extends ChannelWarehouseDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = (TabLayout) finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = (VslViewPager) finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.commonTabLayout = null;
    target.commonViewPager = null;
  }
}
