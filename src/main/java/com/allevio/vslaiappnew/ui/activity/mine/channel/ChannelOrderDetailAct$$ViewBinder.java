/*
 * Wires ChannelOrderDetailAct's widget fields to the views of its layout and routes two clicks to
 * its onClick method. bind receives a finder and a source that holds the view tree. It fills each
 * field by looking up a required view by id and casting it. It also attaches debounced listeners
 * to the logistics row and to the empty-logistics text. unbind clears the same fields, so they
 * must not be read between unbind and the next bind.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

/**
 * The binder is generic over T, so it also serves subclasses of the activity. Every field it
 * writes must be visible from this package, which is why the activity's bound fields are not
 * private.
 */
public class ChannelOrderDetailAct$$ViewBinder<T extends ChannelOrderDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is absent from source, and the quoted field description is the
    // name that error reports. castView likewise reports a view whose type does not match the
    // field.
    target.tvShopName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName'"), R.id.tvShopName, "field 'tvShopName'");
    target.tvOrderNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvOrderNumber, "field 'tvOrderNumber'"), R.id.tvOrderNumber, "field 'tvOrderNumber'");
    target.tvOrderStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvOrderStatus, "field 'tvOrderStatus'"), R.id.tvOrderStatus, "field 'tvOrderStatus'");
    target.tvPayStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPayStatus, "field 'tvPayStatus'"), R.id.tvPayStatus, "field 'tvPayStatus'");
    target.tvPayWay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPayWay, "field 'tvPayWay'"), R.id.tvPayWay, "field 'tvPayWay'");
    target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
    target.rvCommonRefresh = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvCommonRefresh, "field 'rvCommonRefresh'"), R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    // This view backs both a field and a click handler. It is held in the local view so the
    // listener can be attached after the field is set.
    view = (View) finder.findRequiredView(source, R.id.tvNUllLogisticsInfo, "field 'tvNUllLogisticsInfo' and method 'onClick'");
    target.tvNUllLogisticsInfo = (TextView) finder.castView(view, R.id.tvNUllLogisticsInfo, "field 'tvNUllLogisticsInfo'");
    // The debouncing listener suppresses a second tap that arrives before the first has been
    // handled. It passes the clicked view on so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llLogisticsInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llLogisticsInfo, "field 'llLogisticsInfo'"), R.id.llLogisticsInfo, "field 'llLogisticsInfo'");
    target.tvExpTextName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvExpTextName, "field 'tvExpTextName'"), R.id.tvExpTextName, "field 'tvExpTextName'");
    target.tvCourierNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCourierNumber, "field 'tvCourierNumber'"), R.id.tvCourierNumber, "field 'tvCourierNumber'");
    target.tvLogisticsInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLogisticsInfo, "field 'tvLogisticsInfo'"), R.id.tvLogisticsInfo, "field 'tvLogisticsInfo'");
    target.tvLogisticsTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLogisticsTime, "field 'tvLogisticsTime'"), R.id.tvLogisticsTime, "field 'tvLogisticsTime'");
    target.tvLeaveMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLeaveMessage, "field 'tvLeaveMessage'"), R.id.tvLeaveMessage, "field 'tvLeaveMessage'");
    target.llInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llInfo, "field 'llInfo'"), R.id.llInfo, "field 'llInfo'");
    target.llStatus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llStatus, "field 'llStatus'"), R.id.llStatus, "field 'llStatus'");
    target.btnRecycleView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.btnRecycleView, "field 'btnRecycleView'"), R.id.btnRecycleView, "field 'btnRecycleView'");
    // The logistics row is needed only for its click, so it is looked up but never stored on the
    // target.
    view = (View) finder.findRequiredView(source, R.id.llLogistics, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields set in bind, releasing the view references. The click listeners
    // stay attached to their views.
    target.tvShopName = null;
    target.tvOrderNumber = null;
    target.tvOrderStatus = null;
    target.tvPayStatus = null;
    target.tvPayWay = null;
    target.tvPrice = null;
    target.rvCommonRefresh = null;
    target.tvNUllLogisticsInfo = null;
    target.llLogisticsInfo = null;
    target.tvExpTextName = null;
    target.tvCourierNumber = null;
    target.tvLogisticsInfo = null;
    target.tvLogisticsTime = null;
    target.tvLeaveMessage = null;
    target.llInfo = null;
    target.llStatus = null;
    target.btnRecycleView = null;
  }
}
