/*
 * Connects the shop-management layout to MicroShopManageAct. bind assigns the logo and recruitment
 * image views to the target and sends clicks on the llShopInfo, llShopLogo and llShopRecruitment
 * views to the same onClick, which tells them apart by view id. unbind nulls the two image fields,
 * while the click listeners stay on the views.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.HttpImageView;

public class MicroShopManageAct$$ViewBinder<T extends MicroShopManageAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgLogo, "field 'imgLogo'");
    target.imgLogo = finder.castView(view, R.id.imgLogo, "field 'imgLogo'");
    view = finder.findRequiredView(source, R.id.imgRecruitment, "field 'imgRecruitment'");
    target.imgRecruitment = finder.castView(view, R.id.imgRecruitment, "field 'imgRecruitment'");
    // findRequiredView is used for click targets too, so a layout without any of these ids fails
    // at bind time rather than silently losing the click.
    view = finder.findRequiredView(source, R.id.llShopInfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llShopLogo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llShopRecruitment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgLogo = null;
    target.imgRecruitment = null;
  }
}
