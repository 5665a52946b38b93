/*
 * Attaches the twelve view fields of ConsumeDetailAct to views found in a layout, and later
 * detaches them. bind looks up each view by its resource id through the Finder and casts it to the
 * field's declared type. unbind sets the same twelve fields back to null. bind has to run before
 * the activity reads any of these fields, and unbind reverses every assignment that bind made.
 */
package com.allevio.vslaiappnew.ui.activity.mine.consume;

import android.view.View;

import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;

public class ConsumeDetailAct$$ViewBinder<T extends ConsumeDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // This one local holds each looked-up view only until castView stores it in its typed field.
    View view;
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tvTicketName, "field 'tvTicketName'");
    target.tvTicketName = finder.castView(view, R.id.tvTicketName, "field 'tvTicketName'");
    view = finder.findRequiredView(source, R.id.tvCafNum, "field 'tvCafNum'");
    target.tvCafNum = finder.castView(view, R.id.tvCafNum, "field 'tvCafNum'");
    view = finder.findRequiredView(source, R.id.tvExp, "field 'tvExp'");
    target.tvExp = finder.castView(view, R.id.tvExp, "field 'tvExp'");
    view = finder.findRequiredView(source, R.id.tvShop, "field 'tvShop'");
    target.tvShop = finder.castView(view, R.id.tvShop, "field 'tvShop'");
    view = finder.findRequiredView(source, R.id.tvMobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tvMobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvNull, "field 'tvNull'");
    target.tvNull = finder.castView(view, R.id.tvNull, "field 'tvNull'");
    view = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tvCode, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.imgGoods, "field 'imgGoods'");
    target.imgGoods = finder.castView(view, R.id.imgGoods, "field 'imgGoods'");
    view = finder.findRequiredView(source, R.id.imgQRCode, "field 'imgQRCode'");
    target.imgQRCode = finder.castView(view, R.id.imgQRCode, "field 'imgQRCode'");
    view = finder.findRequiredView(source, R.id.rlWechatCard, "field 'rlWechatCard'");
    target.rlWechatCard = finder.castView(view, R.id.rlWechatCard, "field 'rlWechatCard'");
  }

  @Override
  public void unbind(T target) {
    target.tvGoodsName = null;
    target.tvTicketName = null;
    target.tvCafNum = null;
    target.tvExp = null;
    target.tvShop = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.tvNull = null;
    target.tvCode = null;
    target.imgGoods = null;
    target.imgQRCode = null;
    target.rlWechatCard = null;
  }
}
