/*
 * Wires the bargain detail screen's views and clicks to a BargainDetailAct. bind finds six
 * required views by id, casts each to its field's type and stores it on the target. It then sends
 * taps on the invite and buy-now views to the target's onClick. unbind clears only those six
 * fields and leaves the click listeners attached.
 */
package com.allevio.vslaiappnew.ui.activity.home.bargain;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.iwgang.countdownview.CountdownView;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.HttpImageView;

public class BargainDetailAct$$ViewBinder<T extends BargainDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required. The description string names the field in the error raised when the
    // id is absent from the layout. castView reuses it if the view is not of the field's type.
    target.imgGoods = finder.castView((View) finder.findRequiredView(source, R.id.imgGoods, "field 'imgGoods'"), R.id.imgGoods, "field 'imgGoods'");
    target.tvGoodsName = finder.castView((View) finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'"), R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
    target.tvBargainInfo = finder.castView((View) finder.findRequiredView(source, R.id.tvBargainInfo, "field 'tvBargainInfo'"), R.id.tvBargainInfo, "field 'tvBargainInfo'");
    target.countdownView = finder.castView((View) finder.findRequiredView(source, R.id.countdownView, "field 'countdownView'"), R.id.countdownView, "field 'countdownView'");
    target.rvBargainHelp = finder.castView((View) finder.findRequiredView(source, R.id.rvBargainHelp, "field 'rvBargainHelp'"), R.id.rvBargainHelp, "field 'rvBargainHelp'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvInvite, "method 'onClick'");
    // The debouncing listener drops a repeat tap that arrives before the previous one is handled,
    // so one fast double press produces a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvBuyNow, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvBargainInfo = null;
    target.countdownView = null;
    target.rvBargainHelp = null;
  }
}
