/*
 * Binds the views of BecomeAgentAct's layout to its fields and wires click handling for two of
 * them, then clears the same fields on unbind. bind looks up each id with findRequiredView, which
 * throws with the given description if the view is absent, and casts the result to the field's
 * declared type. unbind sets all 21 bound fields back to null.
 */
package com.allevio.vslaiappnew.ui.activity.mine.shareoutbonus;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.HttpImageView;

public class BecomeAgentAct$$ViewBinder<T extends BecomeAgentAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Holds the looked-up view in a local only where the same view is needed both for the field and
   * for attaching a listener.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.llInfo = finder.castView((View) finder.findRequiredView(source, R.id.llInfo, "field 'llInfo'"), R.id.llInfo, "field 'llInfo'");
    target.llConditions = finder.castView((View) finder.findRequiredView(source, R.id.llConditions, "field 'llConditions'"), R.id.llConditions, "field 'llConditions'");
    target.llApproval = finder.castView((View) finder.findRequiredView(source, R.id.llApproval, "field 'llApproval'"), R.id.llApproval, "field 'llApproval'");
    target.llRefused = finder.castView((View) finder.findRequiredView(source, R.id.llRefused, "field 'llRefused'"), R.id.llRefused, "field 'llRefused'");
    target.llChooseAddress = finder.castView((View) finder.findRequiredView(source, R.id.llChooseAddress, "field 'llChooseAddress'"), R.id.llChooseAddress, "field 'llChooseAddress'");
    target.imgLogo = finder.castView((View) finder.findRequiredView(source, R.id.imgLogo, "field 'imgLogo'"), R.id.imgLogo, "field 'imgLogo'");
    target.tvSatisfyTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvSatisfyTitle, "field 'tvSatisfyTitle'"), R.id.tvSatisfyTitle, "field 'tvSatisfyTitle'");
    target.tvOrderConsumeBySelf = finder.castView((View) finder.findRequiredView(source, R.id.tvOrderConsumeBySelf, "field 'tvOrderConsumeBySelf'"), R.id.tvOrderConsumeBySelf, "field 'tvOrderConsumeBySelf'");
    target.tvOrderConsumeBySub = finder.castView((View) finder.findRequiredView(source, R.id.tvOrderConsumeBySub, "field 'tvOrderConsumeBySub'"), R.id.tvOrderConsumeBySub, "field 'tvOrderConsumeBySub'");
    target.tvNumBySub = finder.castView((View) finder.findRequiredView(source, R.id.tvNumBySub, "field 'tvNumBySub'"), R.id.tvNumBySub, "field 'tvNumBySub'");
    target.tvNumByLevel1 = finder.castView((View) finder.findRequiredView(source, R.id.tvNumByLevel1, "field 'tvNumByLevel1'"), R.id.tvNumByLevel1, "field 'tvNumByLevel1'");
    target.tvNumByLevel2 = finder.castView((View) finder.findRequiredView(source, R.id.tvNumByLevel2, "field 'tvNumByLevel2'"), R.id.tvNumByLevel2, "field 'tvNumByLevel2'");
    target.tvNumByLevel3 = finder.castView((View) finder.findRequiredView(source, R.id.tvNumByLevel3, "field 'tvNumByLevel3'"), R.id.tvNumByLevel3, "field 'tvNumByLevel3'");
    target.tvBuyDesignatedGoods = finder.castView((View) finder.findRequiredView(source, R.id.tvBuyDesignatedGoods, "field 'tvBuyDesignatedGoods'"), R.id.tvBuyDesignatedGoods, "field 'tvBuyDesignatedGoods'");
    // The description names both the field and the method, so a missing tvChoose reports that the
    // click binding failed as well as the field.
    view = finder.findRequiredView(source, R.id.tvChoose, "field 'tvChoose' and method 'onViewClicked'");
    target.tvChoose = finder.castView(view, R.id.tvChoose, "field 'tvChoose'");
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one. Both
    // tvChoose and tvConfirm forward to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgreement = finder.castView((View) finder.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement'"), R.id.tvAgreement, "field 'tvAgreement'");
    // Same pattern as tvChoose: one lookup serves the field cast and the click listener.
    view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tvConfirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRealName = finder.castView((View) finder.findRequiredView(source, R.id.etRealName, "field 'etRealName'"), R.id.etRealName, "field 'etRealName'");
    target.etMobile = finder.castView((View) finder.findRequiredView(source, R.id.etMobile, "field 'etMobile'"), R.id.etMobile, "field 'etMobile'");
    target.ckReadAndAgreed = finder.castView((View) finder.findRequiredView(source, R.id.ckReadAndAgreed, "field 'ckReadAndAgreed'"), R.id.ckReadAndAgreed, "field 'ckReadAndAgreed'");
    target.proxySpinner = finder.castView((View) finder.findRequiredView(source, R.id.proxySpinner, "field 'proxySpinner'"), R.id.proxySpinner, "field 'proxySpinner'");
  }

  /**
   * Nulls every field assigned in bind so the activity no longer holds the views after unbinding.
   * Click listeners set in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.llInfo = null;
    target.llConditions = null;
    target.llApproval = null;
    target.llRefused = null;
    target.llChooseAddress = null;
    target.imgLogo = null;
    target.tvSatisfyTitle = null;
    target.tvOrderConsumeBySelf = null;
    target.tvOrderConsumeBySub = null;
    target.tvNumBySub = null;
    target.tvNumByLevel1 = null;
    target.tvNumByLevel2 = null;
    target.tvNumByLevel3 = null;
    target.tvBuyDesignatedGoods = null;
    target.tvChoose = null;
    target.tvAgreement = null;
    target.tvConfirm = null;
    target.etRealName = null;
    target.etMobile = null;
    target.ckReadAndAgreed = null;
    target.proxySpinner = null;
  }
}
