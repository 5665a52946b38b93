/*
 * Connects GoodsDetailAct's view fields to the inflated layout and routes its button clicks to the
 * activity. bind looks up each view by resource id through the Finder, casts it to the field's
 * type and stores it on the target. The shop, cart, add-to-cart and buy-now views also get a
 * listener that forwards to the target's onViewClicked. unbind clears the same eight fields, so
 * the activity stops holding the views.
 */
package com.allevio.vslaiappnew.ui.activity.home.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class GoodsDetailAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.home.goods.GoodsDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when source has no view with this id, so
    // every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
    view = finder.findRequiredView(source, R.id.llContainer, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.llContainer, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.tvShop, "field 'mTvShop' and method 'onViewClicked'");
    target.mTvShop = finder.castView(view, R.id.tvShop, "field 'mTvShop'");
    // The debouncing listener drops a repeat click that comes before its reset runs. It passes the
    // clicked view on, so onViewClicked can switch on the view's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The four buttons share one handler and are told apart only by view id.
    view = finder.findRequiredView(source, R.id.tvCart, "field 'mTvCart' and method 'onViewClicked'");
    target.mTvCart = finder.castView(view, R.id.tvCart, "field 'mTvCart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The checkbox gets no click listener here; the activity attaches its own checked-change
    // listener.
    view = finder.findRequiredView(source, R.id.cbCollection, "field 'mCbCollection'");
    target.mCbCollection = finder.castView(view, R.id.cbCollection, "field 'mCbCollection'");
    view = finder.findRequiredView(source, R.id.tvAddCart, "field 'mTvAddCart' and method 'onViewClicked'");
    target.mTvAddCart = finder.castView(view, R.id.tvAddCart, "field 'mTvAddCart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvBuyNow, "field 'mTvBuyNow' and method 'onViewClicked'");
    target.mTvBuyNow = finder.castView(view, R.id.tvBuyNow, "field 'mTvBuyNow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.commonTabLayout = null;
    target.commonViewPager = null;
    target.mLlContainer = null;
    target.mTvShop = null;
    target.mTvCart = null;
    target.mCbCollection = null;
    target.mTvAddCart = null;
    target.mTvBuyNow = null;
  }
}
