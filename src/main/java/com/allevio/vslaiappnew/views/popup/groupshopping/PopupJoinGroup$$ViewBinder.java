/*
 * Connects a PopupJoinGroup to its layout. bind finds the leader name text, the remaining-places
 * text, the countdown and the leader image, and stores each in the popup's matching field. It also
 * sends clicks on the join button to the popup's onClick. unbind nulls the four fields but leaves
 * the click listener on the view.
 */
package com.allevio.vslaiappnew.views.popup.groupshopping;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class PopupJoinGroup$$ViewBinder<T extends PopupJoinGroup> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvGroupLeader = finder.castView((View) finder.findRequiredView(source, R.id.tvGroupLeader, "field 'tvGroupLeader'"), R.id.tvGroupLeader, "field 'tvGroupLeader'");
    target.tvRemainNum = finder.castView((View) finder.findRequiredView(source, R.id.tvRemainNum, "field 'tvRemainNum'"), R.id.tvRemainNum, "field 'tvRemainNum'");
    target.countdownView = finder.castView((View) finder.findRequiredView(source, R.id.countdownView, "field 'countdownView'"), R.id.countdownView, "field 'countdownView'");
    target.imgGroupLeader = finder.castView((View) finder.findRequiredView(source, R.id.imgGroupLeader, "field 'imgGroupLeader'"), R.id.imgGroupLeader, "field 'imgGroupLeader'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvJoinGroup, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvGroupLeader = null;
    target.tvRemainNum = null;
    target.countdownView = null;
    target.imgGroupLeader = null;
  }
}
