/*
 * Connects ChannelOrderListAct's tab strip and view pager to the views with matching ids in the
 * layout and casts each view to its field type. findRequiredView throws, naming the field, if
 * either view is absent. unbind sets both fields back to null.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.VslViewPager;

public class ChannelOrderListAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.mine.channel.ChannelOrderListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
