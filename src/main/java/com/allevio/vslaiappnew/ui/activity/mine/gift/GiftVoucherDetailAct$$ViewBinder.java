/*
 * Connects the nine view fields of GiftVoucherDetailAct to their views. bind finds each ID in the
 * source with findRequiredView, which fails when a view is absent, and castView converts it to the
 * field's declared type, such as TicketView, HttpImageView or TextView. unbind sets all nine
 * fields back to null, so the activity no longer keeps references to the views.
 */
package com.allevio.vslaiappnew.ui.activity.mine.gift;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.TicketView;

public class GiftVoucherDetailAct$$ViewBinder<T extends GiftVoucherDetailAct> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local variable holds each looked-up view only until it is cast and stored in its
   * field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ticketView, "field 'ticketView'");
    target.ticketView = finder.castView(view, R.id.ticketView, "field 'ticketView'");
    view = finder.findRequiredView(source, R.id.imgGift, "field 'imgGift'");
    target.imgGift = finder.castView(view, R.id.imgGift, "field 'imgGift'");
    view = finder.findRequiredView(source, R.id.imgState, "field 'imgState'");
    target.imgState = finder.castView(view, R.id.imgState, "field 'imgState'");
    view = finder.findRequiredView(source, R.id.tvTicketName, "field 'tvTicketName'");
    target.tvTicketName = finder.castView(view, R.id.tvTicketName, "field 'tvTicketName'");
    view = finder.findRequiredView(source, R.id.tvTicketTime, "field 'tvTicketTime'");
    target.tvTicketTime = finder.castView(view, R.id.tvTicketTime, "field 'tvTicketTime'");
    view = finder.findRequiredView(source, R.id.imgQRCode, "field 'imgQRCode'");
    target.imgQRCode = finder.castView(view, R.id.imgQRCode, "field 'imgQRCode'");
    view = finder.findRequiredView(source, R.id.tvUseTime, "field 'tvUseTime'");
    target.tvUseTime = finder.castView(view, R.id.tvUseTime, "field 'tvUseTime'");
    view = finder.findRequiredView(source, R.id.tvUseDes, "field 'tvUseDes'");
    target.tvUseDes = finder.castView(view, R.id.tvUseDes, "field 'tvUseDes'");
    view = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tvCode, "field 'tvCode'");
  }

  @Override public void unbind(T target) {
    target.ticketView = null;
    target.imgGift = null;
    target.imgState = null;
    target.tvTicketName = null;
    target.tvTicketTime = null;
    target.imgQRCode = null;
    target.tvUseTime = null;
    target.tvUseDes = null;
    target.tvCode = null;
  }
}
