/*
 * Connects the popup's layout views to its fields by id. Clicks on the close icon, the buy-now
 * view and the add-to-cart view all go to the popup's single onClick method. bind runs when the
 * popup calls ButterKnife.bind in onCreate, after its content view exists. unbind later clears
 * each of the fifteen fields that bind set.
 */
package com.allevio.vslaiappnew.views.popup.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

/**
 * Writes straight into the target's fields, so the bound fields in ChooseSpecPopup must stay
 * non-private and inside this package.
 */
public class ChooseSpecPopup$$ViewBinder<T extends ChooseSpecPopup> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view tree that is searched. findRequiredView throws with the quoted description
   * when an id is absent, so the layout must contain all fifteen ids or binding stops at the first
   * missing one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and a listener is attached right after the lookup of
    // the view it belongs to.
    View view;
    view = finder.findRequiredView(source, R.id.imgGoods, "field 'imgGoods'");
    target.imgGoods = finder.castView(view, R.id.imgGoods, "field 'imgGoods'");
    view = finder.findRequiredView(source, R.id.imgShutdown, "field 'imgShutDown' and method 'onClick'");
    target.imgShutDown = finder.castView(view, R.id.imgShutdown, "field 'imgShutDown'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. It passes the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tvSpec, "field 'tvSpec'");
    target.tvSpec = finder.castView(view, R.id.tvSpec, "field 'tvSpec'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvBuyNow, "field 'tvBuyNow' and method 'onClick'");
    target.tvBuyNow = finder.castView(view, R.id.tvBuyNow, "field 'tvBuyNow'");
    // Same forwarding as for the close icon; onClick tells the two buttons apart only by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAddCart, "field 'tvAddCart' and method 'onClick'");
    target.tvAddCart = finder.castView(view, R.id.tvAddCart, "field 'tvAddCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvResidualQuantity, "field 'tvResidualQuantity'");
    target.tvResidualQuantity = finder.castView(view, R.id.tvResidualQuantity, "field 'tvResidualQuantity'");
    view = finder.findRequiredView(source, R.id.tvBuyLimit, "field 'tvBuyLimit'");
    target.tvBuyLimit = finder.castView(view, R.id.tvBuyLimit, "field 'tvBuyLimit'");
    view = finder.findRequiredView(source, R.id.tvDiscountStatus, "field 'tvDiscountStatus'");
    target.tvDiscountStatus = finder.castView(view, R.id.tvDiscountStatus, "field 'tvDiscountStatus'");
    view = finder.findRequiredView(source, R.id.tvFirstMoney, "field 'tvFirstMoney'");
    target.tvFirstMoney = finder.castView(view, R.id.tvFirstMoney, "field 'tvFirstMoney'");
    view = finder.findRequiredView(source, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.skuSelectScrollView, "field 'skuSelectScrollView'");
    target.skuSelectScrollView = finder.castView(view, R.id.skuSelectScrollView, "field 'skuSelectScrollView'");
    view = finder.findRequiredView(source, R.id.numberAddSubView, "field 'numberAddSubView'");
    target.numberAddSubView = finder.castView(view, R.id.numberAddSubView, "field 'numberAddSubView'");
    view = finder.findRequiredView(source, R.id.llPreSellPrize, "field 'llPreSellPrize'");
    target.llPreSellPrize = finder.castView(view, R.id.llPreSellPrize, "field 'llPreSellPrize'");
  }

  /**
   * Nulls the fields only; the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.imgGoods = null;
    target.imgShutDown = null;
    target.tvGoodsName = null;
    target.tvSpec = null;
    target.tvPrice = null;
    target.tvBuyNow = null;
    target.tvAddCart = null;
    target.tvResidualQuantity = null;
    target.tvBuyLimit = null;
    target.tvDiscountStatus = null;
    target.tvFirstMoney = null;
    target.tvTotalMoney = null;
    target.skuSelectScrollView = null;
    target.numberAddSubView = null;
    target.llPreSellPrize = null;
  }
}
