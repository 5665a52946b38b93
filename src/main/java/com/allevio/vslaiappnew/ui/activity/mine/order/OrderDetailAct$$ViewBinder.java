/*
 * Copies views out of the order-detail layout into the matching fields of an OrderDetailAct, wires
 * two click targets to its onViewClicked method, and clears those fields again on unbind. bind
 * looks up each view by resource id with findRequiredView, casts it to the field's declared type
 * with castView, and stores it directly in the target's package-private field, which works because
 * both classes share this package. unbind is meant to follow bind on the same target, and it nulls
 * the same 52 fields in the same order.
 */
package com.allevio.vslaiappnew.ui.activity.mine.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.groupshopping.PileAvertView;

/**
 * The type parameter lets one binder serve OrderDetailAct and any subclass of it. Every assignment
 * goes through target, so a subclass still receives the same 52 view fields and the same two
 * listeners.
 */
public class OrderDetailAct$$ViewBinder<T extends OrderDetailAct> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the finder searches, which is the activity itself when
   * ButterKnife.bind(this) is used, so its content view must already be inflated. findRequiredView
   * fails with an error naming the quoted field or method when the id is missing from the layout,
   * and castView fails the same way when the view is of the wrong class. A layout edit that drops
   * or retypes one of these ids therefore breaks binding immediately instead of leaving a null
   * field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused for the two click targets, which are not kept as fields.
    View view;
    // Each line passes the id twice, once to find the view and once so castView can name it in its
    // error if the cast fails.
    target.mScrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'"), R.id.scrollView, "field 'mScrollView'");
    target.tvShopName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName'"), R.id.tvShopName, "field 'tvShopName'");
    target.tvOrderNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvOrderNumber, "field 'tvOrderNumber'"), R.id.tvOrderNumber, "field 'tvOrderNumber'");
    target.tvCreateTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'"), R.id.tvCreateTime, "field 'tvCreateTime'");
    target.tvPayTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPayTime, "field 'tvPayTime'"), R.id.tvPayTime, "field 'tvPayTime'");
    target.tvConsignTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvConsignTime, "field 'tvConsignTime'"), R.id.tvConsignTime, "field 'tvConsignTime'");
    target.tvFinishTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvFinishTime, "field 'tvFinishTime'"), R.id.tvFinishTime, "field 'tvFinishTime'");
    target.tvCourierNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCourierNumber, "field 'tvCourierNumber'"), R.id.tvCourierNumber, "field 'tvCourierNumber'");
    target.tvLogisticsInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLogisticsInfo, "field 'tvLogisticsInfo'"), R.id.tvLogisticsInfo, "field 'tvLogisticsInfo'");
    target.tvLogisticsTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLogisticsTime, "field 'tvLogisticsTime'"), R.id.tvLogisticsTime, "field 'tvLogisticsTime'");
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.tvMobile = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvMobile, "field 'tvMobile'"), R.id.tvMobile, "field 'tvMobile'");
    target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'");
    target.tvLeaveMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLeaveMessage, "field 'tvLeaveMessage'"), R.id.tvLeaveMessage, "field 'tvLeaveMessage'");
    target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
    target.tvDiscountsPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDiscountsPrice, "field 'tvDiscountsPrice'"), R.id.tvDiscountsPrice, "field 'tvDiscountsPrice'");
    target.tvFreight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvFreight, "field 'tvFreight'"), R.id.tvFreight, "field 'tvFreight'");
    target.tvRealPay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvRealPay, "field 'tvRealPay'"), R.id.tvRealPay, "field 'tvRealPay'");
    target.tvShop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvShop, "field 'tvShop'"), R.id.tvShop, "field 'tvShop'");
    target.tvNUllLogisticsInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNUllLogisticsInfo, "field 'tvNUllLogisticsInfo'"), R.id.tvNUllLogisticsInfo, "field 'tvNUllLogisticsInfo'");
    // The LinearLayout sections start here. The activity only toggles their visibility, but the
    // cast still requires each of these ids to be a LinearLayout in the layout.
    target.llLogisticsInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llLogisticsInfo, "field 'llLogisticsInfo'"), R.id.llLogisticsInfo, "field 'llLogisticsInfo'");
    target.llFinishOrder = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llFinishOrder, "field 'llFinishOrder'"), R.id.llFinishOrder, "field 'llFinishOrder'");
    target.llCloseOrder = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llCloseOrder, "field 'llCloseOrder'"), R.id.llCloseOrder, "field 'llCloseOrder'");
    target.llWaitPay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llWaitPay, "field 'llWaitPay'"), R.id.llWaitPay, "field 'llWaitPay'");
    target.llPaymentType = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llPaymentType, "field 'llPaymentType'"), R.id.llPaymentType, "field 'llPaymentType'");
    target.llDeliveryInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llDeliveryInfo, "field 'llDeliveryInfo'"), R.id.llDeliveryInfo, "field 'llDeliveryInfo'");
    target.llRefundOrder = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llRefundOrder, "field 'llRefundOrder'"), R.id.llRefundOrder, "field 'llRefundOrder'");
    target.llDiscount = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llDiscount, "field 'llDiscount'"), R.id.llDiscount, "field 'llDiscount'");
    target.llFright = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llFright, "field 'llFright'"), R.id.llFright, "field 'llFright'");
    target.llRealPay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llRealPay, "field 'llRealPay'"), R.id.llRealPay, "field 'llRealPay'");
    target.llFirstMoney = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llFirstMoney, "field 'llFirstMoney'"), R.id.llFirstMoney, "field 'llFirstMoney'");
    target.llEndMoney = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llEndMoney, "field 'llEndMoney'"), R.id.llEndMoney, "field 'llEndMoney'");
    // The remaining text and image views hold the money, status and pickup text written after each
    // order load. Each one is required, so all must exist in the layout even while their section
    // is hidden.
    target.tvPaymentType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPaymentType, "field 'tvPaymentType'"), R.id.tvPaymentType, "field 'tvPaymentType'");
    target.tvFirstMoneyStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvFirstMoneyStatus, "field 'tvFirstMoneyStatus'"), R.id.tvFirstMoneyStatus, "field 'tvFirstMoneyStatus'");
    target.tvFirstMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvFirstMoney, "field 'tvFirstMoney'"), R.id.tvFirstMoney, "field 'tvFirstMoney'");
    target.tvEndMoneyStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvEndMoneyStatus, "field 'tvEndMoneyStatus'"), R.id.tvEndMoneyStatus, "field 'tvEndMoneyStatus'");
    target.tvEndMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvEndMoney, "field 'tvEndMoney'"), R.id.tvEndMoney, "field 'tvEndMoney'");
    target.ivImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivImg, "field 'ivImg'"), R.id.ivImg, "field 'ivImg'");
    target.tvExpTextName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvExpTextName, "field 'tvExpTextName'"), R.id.tvExpTextName, "field 'tvExpTextName'");
    target.tvGroupNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvGroupNum, "field 'tvGroupNum'"), R.id.tvGroupNum, "field 'tvGroupNum'");
    target.rlGroupDetail = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlGroupDetail, "field 'rlGroupDetail'"), R.id.rlGroupDetail, "field 'rlGroupDetail'");
    // PileAvertView, and HttpImageView further down, are this app's own view classes. The layout
    // must declare those exact classes at these ids, or castView rejects them.
    target.pileAvertView = (PileAvertView) finder.castView((View) finder.findRequiredView(source, R.id.pileAvertView, "field 'pileAvertView'"), R.id.pileAvertView, "field 'pileAvertView'");
    // This is a RecyclerView despite the field name. The activity fills it with one button item
    // per order operation.
    target.btnRecycleView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.btnRecycleView, "field 'btnRecycleView'"), R.id.btnRecycleView, "field 'btnRecycleView'");
    target.llVerificationCode = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llVerificationCode, "field 'llVerificationCode'"), R.id.llVerificationCode, "field 'llVerificationCode'");
    target.imgVerificationCode = (HttpImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgVerificationCode, "field 'imgVerificationCode'"), R.id.imgVerificationCode, "field 'imgVerificationCode'");
    target.tvVerificationCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvVerificationCode, "field 'tvVerificationCode'"), R.id.tvVerificationCode, "field 'tvVerificationCode'");
    target.llPickUpAddress = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llPickUpAddress, "field 'llPickUpAddress'"), R.id.llPickUpAddress, "field 'llPickUpAddress'");
    target.llDeductionMoney = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llDeductionMoney, "field 'llDeductionMoney'"), R.id.llDeductionMoney, "field 'llDeductionMoney'");
    target.tvPikeUpName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPikeUpName, "field 'tvPikeUpName'"), R.id.tvPikeUpName, "field 'tvPikeUpName'");
    target.tvPickUpMobile = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPickUpMobile, "field 'tvPickUpMobile'"), R.id.tvPickUpMobile, "field 'tvPickUpMobile'");
    target.tvPickUpAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPickUpAddress, "field 'tvPickUpAddress'"), R.id.tvPickUpAddress, "field 'tvPickUpAddress'");
    target.tvDeductionMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDeductionMoney, "field 'tvDeductionMoney'"), R.id.tvDeductionMoney, "field 'tvDeductionMoney'");
    // Both click targets are bound to a method, not a field, so only their listeners tie them to
    // the activity.
    view = finder.findRequiredView(source, R.id.tvCheckMore, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through unchanged. onViewClicked tells the two targets apart by
        // view.getId().
        target.onViewClicked(p0);
      }
    });
    // Same wiring for the second target. Both targets share one handler, so adding an id here also
    // requires a new case in onViewClicked's switch.
    view = finder.findRequiredView(source, R.id.tvGroupDetail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes bind for the fields only. The listeners set on the two click targets stay attached to
   * their views.
   */
  @Override
  public void unbind(T target) {
    // After this runs, any code in the activity that touches one of these fields gets null.
    target.mScrollView = null;
    target.tvShopName = null;
    target.tvOrderNumber = null;
    target.tvCreateTime = null;
    target.tvPayTime = null;
    target.tvConsignTime = null;
    target.tvFinishTime = null;
    target.tvCourierNumber = null;
    target.tvLogisticsInfo = null;
    target.tvLogisticsTime = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.tvLeaveMessage = null;
    target.tvPrice = null;
    target.tvDiscountsPrice = null;
    target.tvFreight = null;
    target.tvRealPay = null;
    target.tvShop = null;
    target.tvNUllLogisticsInfo = null;
    target.llLogisticsInfo = null;
    target.llFinishOrder = null;
    target.llCloseOrder = null;
    target.llWaitPay = null;
    target.llPaymentType = null;
    target.llDeliveryInfo = null;
    target.llRefundOrder = null;
    target.llDiscount = null;
    target.llFright = null;
    target.llRealPay = null;
    target.llFirstMoney = null;
    target.llEndMoney = null;
    target.tvPaymentType = null;
    target.tvFirstMoneyStatus = null;
    target.tvFirstMoney = null;
    target.tvEndMoneyStatus = null;
    target.tvEndMoney = null;
    target.ivImg = null;
    target.tvExpTextName = null;
    target.tvGroupNum = null;
    target.rlGroupDetail = null;
    target.pileAvertView = null;
    target.btnRecycleView = null;
    target.llVerificationCode = null;
    target.imgVerificationCode = null;
    target.tvVerificationCode = null;
    target.llPickUpAddress = null;
    target.llDeductionMoney = null;
    target.tvPikeUpName = null;
    target.tvPickUpMobile = null;
    target.tvPickUpAddress = null;
    // The last field cleared matches the last field bound, which keeps the two lists in step. A
    // field added to bind needs a matching line here.
    target.tvDeductionMoney = null;
  }
}
