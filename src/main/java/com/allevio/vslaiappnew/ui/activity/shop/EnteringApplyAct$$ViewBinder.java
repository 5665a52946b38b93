/*
 * Wires the shop entry form's views into EnteringApplyAct. bind looks up each view by its resource
 * id in the given source, casts it to the type of the matching field on the target and stores it.
 * For twelve of these ids it also attaches a click listener that forwards to the target's single
 * onClick method. unbind later sets the same fields back to null so the target stops holding its
 * views. bind must run before the target reads any of these fields.
 */
package com.allevio.vslaiappnew.ui.activity.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class EnteringApplyAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.shop.EnteringApplyAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup below goes through findRequiredView, which fails at once with the quoted
   * description when the id is missing from source. The message names the field and, where one is
   * set, the onClick method that needed the view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the current view for the entries that both fill a field and take a click listener, so
    // a single lookup serves both the assignment and the setOnClickListener call.
    View view;
    // castView converts the found View to the declared type of the field, here radioGroup's type.
    // A layout view of a different type fails here with the same description, not later inside the
    // activity.
    target.radioGroup = finder.castView((View) finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'"), R.id.radioGroup, "field 'radioGroup'");
    target.rbPersonal = finder.castView((View) finder.findRequiredView(source, R.id.rbPersonal, "field 'rbPersonal'"), R.id.rbPersonal, "field 'rbPersonal'");
    target.rbCompany = finder.castView((View) finder.findRequiredView(source, R.id.rbCompany, "field 'rbCompany'"), R.id.rbCompany, "field 'rbCompany'");
    target.llPersonal = finder.castView((View) finder.findRequiredView(source, R.id.llPersonal, "field 'llPersonal'"), R.id.llPersonal, "field 'llPersonal'");
    target.llCompany = finder.castView((View) finder.findRequiredView(source, R.id.llCompany, "field 'llCompany'"), R.id.llCompany, "field 'llCompany'");
    target.etName = finder.castView((View) finder.findRequiredView(source, R.id.etName, "field 'etName'"), R.id.etName, "field 'etName'");
    target.etNumber = finder.castView((View) finder.findRequiredView(source, R.id.etNumber, "field 'etNumber'"), R.id.etNumber, "field 'etNumber'");
    target.etEmail = finder.castView((View) finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'"), R.id.etEmail, "field 'etEmail'");
    target.etAddressDetail = finder.castView((View) finder.findRequiredView(source, R.id.etAddressDetail, "field 'etAddressDetail'"), R.id.etAddressDetail, "field 'etAddressDetail'");
    // The description names both the field and onClick because this one view feeds two bindings,
    // so a missing id is reported for both together.
    view = finder.findRequiredView(source, R.id.tvChooseAddress, "field 'tvChooseAddress' and method 'onClick'");
    target.tvChooseAddress = finder.castView(view, R.id.tvChooseAddress, "field 'tvChooseAddress'");
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has run its queued re-enable step. A fast double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which tells views apart by getId. A
        // clickable view with no case there does nothing when tapped.
        target.onClick(p0);
      }
    });
    // Plain field bindings resume here. Their order only decides which missing id is reported
    // first.
    target.etCompanyName = finder.castView((View) finder.findRequiredView(source, R.id.etCompanyName, "field 'etCompanyName'"), R.id.etCompanyName, "field 'etCompanyName'");
    target.etCompanyAddress = finder.castView((View) finder.findRequiredView(source, R.id.etCompanyAddress, "field 'etCompanyAddress'"), R.id.etCompanyAddress, "field 'etCompanyAddress'");
    target.etCompanyNumber = finder.castView((View) finder.findRequiredView(source, R.id.etCompanyNumber, "field 'etCompanyNumber'"), R.id.etCompanyNumber, "field 'etCompanyNumber'");
    target.etWorkersNumber = finder.castView((View) finder.findRequiredView(source, R.id.etWorkersNumber, "field 'etWorkersNumber'"), R.id.etWorkersNumber, "field 'etWorkersNumber'");
    target.etRegisteredCapital = finder.castView((View) finder.findRequiredView(source, R.id.etRegisteredCapital, "field 'etRegisteredCapital'"), R.id.etRegisteredCapital, "field 'etRegisteredCapital'");
    target.etContactName = finder.castView((View) finder.findRequiredView(source, R.id.etContactName, "field 'etContactName'"), R.id.etContactName, "field 'etContactName'");
    target.etContactNumber = finder.castView((View) finder.findRequiredView(source, R.id.etContactNumber, "field 'etContactNumber'"), R.id.etContactNumber, "field 'etContactNumber'");
    target.etCompanyEmail = finder.castView((View) finder.findRequiredView(source, R.id.etCompanyEmail, "field 'etCompanyEmail'"), R.id.etCompanyEmail, "field 'etCompanyEmail'");
    target.etBusinessLicense = finder.castView((View) finder.findRequiredView(source, R.id.etBusinessLicense, "field 'etBusinessLicense'"), R.id.etBusinessLicense, "field 'etBusinessLicense'");
    target.etBusinessScope = finder.castView((View) finder.findRequiredView(source, R.id.etBusinessScope, "field 'etBusinessScope'"), R.id.etBusinessScope, "field 'etBusinessScope'");
    target.etIdCard = finder.castView((View) finder.findRequiredView(source, R.id.etIdCard, "field 'etIdCard'"), R.id.etIdCard, "field 'etIdCard'");
    target.etShopName = finder.castView((View) finder.findRequiredView(source, R.id.etShopName, "field 'etShopName'"), R.id.etShopName, "field 'etShopName'");
    // tvCompanyAddress shares onClick with tvChooseAddress. onClick passes the view's id on, so
    // the region picker knows which of the two address texts to fill.
    view = finder.findRequiredView(source, R.id.tvCompanyAddress, "field 'tvCompanyAddress' and method 'onClick'");
    target.tvCompanyAddress = finder.castView(view, R.id.tvCompanyAddress, "field 'tvCompanyAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCompanyType, "field 'tvCompanyType' and method 'onClick'");
    target.tvCompanyType = finder.castView(view, R.id.tvCompanyType, "field 'tvCompanyType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of the four image slots binds a field and a click. onClick maps each slot's id to its
    // own request code for the photo picker.
    view = finder.findRequiredView(source, R.id.imgBusinessLicense, "field 'imgBusinessLicense' and method 'onClick'");
    target.imgBusinessLicense = finder.castView(view, R.id.imgBusinessLicense, "field 'imgBusinessLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgIdCardByHand, "field 'imgIdCardByHand' and method 'onClick'");
    target.imgIdCardByHand = finder.castView(view, R.id.imgIdCardByHand, "field 'imgIdCardByHand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgIdCardByPositive, "field 'imgIdCardByPositive' and method 'onClick'");
    target.imgIdCardByPositive = finder.castView(view, R.id.imgIdCardByPositive, "field 'imgIdCardByPositive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgIdCardByNegative, "field 'imgIdCardByNegative' and method 'onClick'");
    target.imgIdCardByNegative = finder.castView(view, R.id.imgIdCardByNegative, "field 'imgIdCardByNegative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three example links also forward to onClick, where all three open the same example
    // popup.
    view = finder.findRequiredView(source, R.id.tvExampleByHand, "field 'tvExampleByHand' and method 'onClick'");
    target.tvExampleByHand = finder.castView(view, R.id.tvExampleByHand, "field 'tvExampleByHand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvExampleByPositive, "field 'tvExampleByPositive' and method 'onClick'");
    target.tvExampleByPositive = finder.castView(view, R.id.tvExampleByPositive, "field 'tvExampleByPositive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvExampleByNegative, "field 'tvExampleByNegative' and method 'onClick'");
    target.tvExampleByNegative = finder.castView(view, R.id.tvExampleByNegative, "field 'tvExampleByNegative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvShopType opens a list built from the shop categories the activity loads from the server.
    view = finder.findRequiredView(source, R.id.tvShopType, "field 'tvShopType' and method 'onClick'");
    target.tvShopType = finder.castView(view, R.id.tvShopType, "field 'tvShopType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvApply is bound for its click only and gets no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tvApply, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, so the target drops its view references. The click listeners
   * stay attached to the views and are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.radioGroup = null;
    target.rbPersonal = null;
    target.rbCompany = null;
    target.llPersonal = null;
    target.llCompany = null;
    target.etName = null;
    target.etNumber = null;
    target.etEmail = null;
    target.etAddressDetail = null;
    target.tvChooseAddress = null;
    target.etCompanyName = null;
    target.etCompanyAddress = null;
    target.etCompanyNumber = null;
    target.etWorkersNumber = null;
    target.etRegisteredCapital = null;
    target.etContactName = null;
    target.etContactNumber = null;
    target.etCompanyEmail = null;
    target.etBusinessLicense = null;
    target.etBusinessScope = null;
    target.etIdCard = null;
    target.etShopName = null;
    target.tvCompanyAddress = null;
    target.tvCompanyType = null;
    target.imgBusinessLicense = null;
    target.imgIdCardByHand = null;
    target.imgIdCardByPositive = null;
    target.imgIdCardByNegative = null;
    target.tvExampleByHand = null;
    target.tvExampleByPositive = null;
    target.tvExampleByNegative = null;
    target.tvShopType = null;
  }
}
