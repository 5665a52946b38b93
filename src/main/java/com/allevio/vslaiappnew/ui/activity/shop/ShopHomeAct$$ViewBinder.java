/*
 * Connects the views of a ShopHomeAct to its fields and its click handler. bind finds each
 * required view by id in source through the Finder and casts it into the matching target field.
 * For the four clickable views it also sets a DebouncingOnClickListener that passes the clicked
 * view to target.onViewClicked, which tells them apart by id. unbind clears the same nine fields
 * so the target stops holding its views, and it leaves the click listeners in place.
 */
package com.allevio.vslaiappnew.ui.activity.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class ShopHomeAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.shop.ShopHomeAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each clickable id, so the same found View both fills the field and gets the
    // listener.
    View view;
    target.ivShopLogo = finder.castView(finder.findRequiredView(source, R.id.ivShopLogo, "field 'ivShopLogo'"), R.id.ivShopLogo, "field 'ivShopLogo'");
    target.tvShopName = finder.castView(finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName'"), R.id.tvShopName, "field 'tvShopName'");
    target.tvFansNumber = finder.castView(finder.findRequiredView(source, R.id.tvFansNumber, "field 'tvFansNumber'"), R.id.tvFansNumber, "field 'tvFansNumber'");
    // The description names both the field and the method, so a failed lookup for this id reports
    // both uses.
    view = finder.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = finder.castView(view, R.id.ivMenu, "field 'ivMenu'");
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled, so a fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myRatingBar2 = finder.castView(finder.findRequiredView(source, R.id.myRatingBar2, "field 'myRatingBar2'"), R.id.myRatingBar2, "field 'myRatingBar2'");
    target.ivBackground = finder.castView(finder.findRequiredView(source, R.id.ivBackground, "field 'ivBackground'"), R.id.ivBackground, "field 'ivBackground'");
    view = finder.findRequiredView(source, R.id.tvCollection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = finder.castView(view, R.id.tvCollection, "field 'tvCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAllGoods, "field 'tvAllGoods' and method 'onViewClicked'");
    target.tvAllGoods = finder.castView(view, R.id.tvAllGoods, "field 'tvAllGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must mirror bind: any field that bind sets needs clearing here too.
   */
  @Override
  public void unbind(T target) {
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.tvFansNumber = null;
    target.ivMenu = null;
    target.myRatingBar2 = null;
    target.ivBackground = null;
    target.tvCollection = null;
    target.tvSearch = null;
    target.tvAllGoods = null;
  }
}
