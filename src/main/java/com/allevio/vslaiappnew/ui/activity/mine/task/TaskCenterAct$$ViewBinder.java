/*
 * Connects views in TaskCenterAct's layout to its fields and routes taps on tvMyTask to its
 * onClick. bind must run before the activity uses any bound field, and unbind clears those fields
 * again.
 */
package com.allevio.vslaiappnew.ui.activity.mine.task;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class TaskCenterAct$$ViewBinder<T extends TaskCenterAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not in the layout, and the quoted text names the field
    // in the error; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.imgHead, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvTaskNum, "field 'tvTaskNum'");
    target.tvTaskNum = finder.castView(view, R.id.tvTaskNum, "field 'tvTaskNum'");
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
    view = finder.findRequiredView(source, R.id.tvMyTask, "method 'onClick'");
    // The debouncing listener drops further clicks until it re-enables itself, so a double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listener set in bind stays on the view; only the field references are cleared.
    target.imgHead = null;
    target.tvUserName = null;
    target.tvTaskNum = null;
    target.commonTabLayout = null;
    target.commonViewPager = null;
  }
}
