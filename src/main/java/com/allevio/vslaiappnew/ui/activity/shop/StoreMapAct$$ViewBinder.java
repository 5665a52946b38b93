/*
 * Binds the store-map screen's views for ButterKnife: bind looks up the map view and the two store
 * text views by id and casts them into the target's fields, and sends clicks on the map-guide view
 * to the target's onClick through a debouncing listener; unbind clears those three fields.
 */
package com.allevio.vslaiappnew.ui.activity.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.allevio.vslaiappnew.R;

public class StoreMapAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.shop.StoreMapAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.<MapView>castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.tvStoreName, "field 'tvStoreName'");
    target.tvStoreName = finder.<TextView>castView(view, R.id.tvStoreName, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.tvStoreLocation, "field 'tvStoreLocation'");
    target.tvStoreLocation = finder.<TextView>castView(view, R.id.tvStoreLocation, "field 'tvStoreLocation'");
    // The guide view only gets a listener and is never stored in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tvMapGuide, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mapView = null;
    target.tvStoreName = null;
    target.tvStoreLocation = null;
  }
}
