/*
 * Connects the coupon detail screen's fields and click handlers to the inflated views. bind looks
 * up each required view by its resource id, casts it into the matching target field, and gives
 * clickable views a debouncing listener that calls the target's onViewClicked or onClick. unbind
 * clears the fields again but leaves the listeners on the views. bind has to run before the target
 * reads any of these fields. The description string passed with each lookup goes into the error
 * ButterKnife raises when a view is missing or has the wrong type.
 */
package com.allevio.vslaiappnew.ui.activity.mine.assets.coupons;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class CouponsDetail$$ViewBinder<T extends CouponsDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; each castView call turns it into the
    // declared field type.
    View view;
    view = finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tvShopName, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tvCoupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tvCoupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    // rbDefault is both a bound field and a click source, so its description names both uses for
    // the missing-view error.
    view = finder.findRequiredView(source, R.id.rbDefault, "field 'rbDefault' and method 'onViewClicked'");
    target.rbDefault = finder.castView(view, R.id.rbDefault, "field 'rbDefault'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbSales, "field 'rbSales' and method 'onViewClicked'");
    target.rbSales = finder.castView(view, R.id.rbSales, "field 'rbSales'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbPrice, "field 'rbPrice' and method 'onViewClicked'");
    target.rbPrice = finder.castView(view, R.id.rbPrice, "field 'rbPrice'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id filter_btn is stored in the camel-case field filterBtn; the description string keeps
    // the field name.
    view = finder.findRequiredView(source, R.id.filter_btn, "field 'filterBtn' and method 'onViewClicked'");
    target.filterBtn = finder.castView(view, R.id.filter_btn, "field 'filterBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rg_btn, "field 'rgBtn'");
    target.rgBtn = finder.castView(view, R.id.rg_btn, "field 'rgBtn'");
    view = finder.findRequiredView(source, R.id.nav_view, "field 'navView'");
    target.navView = finder.castView(view, R.id.nav_view, "field 'navView'");
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawerLayout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.rvDrawerLayout, "field 'rvDrawerLayout'");
    target.rvDrawerLayout = finder.castView(view, R.id.rvDrawerLayout, "field 'rvDrawerLayout'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    // tvReSet, tvConfirm and tvCheckShop have no field on the target; only a click listener is
    // attached to each.
    view = finder.findRequiredView(source, R.id.tvReSet, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCheckShop is routed to onClick, not to onViewClicked like the other buttons.
    view = finder.findRequiredView(source, R.id.tvCheckShop, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the three listener-only views need no clearing here.
    target.tvShopName = null;
    target.tvCoupon = null;
    target.tvTime = null;
    target.rbDefault = null;
    target.rbSales = null;
    target.rbPrice = null;
    target.filterBtn = null;
    target.rgBtn = null;
    target.navView = null;
    target.drawerLayout = null;
    target.rvDrawerLayout = null;
    target.appBarLayout = null;
  }
}
