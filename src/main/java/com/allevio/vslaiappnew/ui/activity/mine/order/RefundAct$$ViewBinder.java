/*
 * Connects RefundAct to its layout. bind looks up each of the activity's 23 view fields by
 * resource id, casts each to its field's type and stores it on the target. It also hooks four of
 * those views to the activity's single onViewClicked handler, and unbind clears the same fields
 * afterwards. bind must run before the activity touches any of these fields. The binder keeps no
 * state of its own, so one instance can serve any RefundAct.
 */
package com.allevio.vslaiappnew.ui.activity.mine.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

/**
 * Typed on T so the same binder works for RefundAct or any subclass of it; it only writes the
 * package-visible fields and calls onViewClicked.
 */
public class RefundAct$$ViewBinder<T extends RefundAct> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up every view from source through the finder, one after another. A finder call fails
     * with its quoted description if an id is absent from the layout or its view has the wrong
     * type, so a missing view shows up at bind time rather than as a later null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each pair of lines overwrites it, so a
        // listener must be set before the next findRequiredView call.
        View view;
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.llSelectReason, "field 'llSelectReason'");
        target.llSelectReason = finder.castView(view, R.id.llSelectReason, "field 'llSelectReason'");
        view = finder.findRequiredView(source, R.id.llRefundType, "field 'llRefundType'");
        target.llRefundType = finder.castView(view, R.id.llRefundType, "field 'llRefundType'");
        view = finder.findRequiredView(source, R.id.llRefundInfo, "field 'llRefundInfo'");
        target.llRefundInfo = finder.castView(view, R.id.llRefundInfo, "field 'llRefundInfo'");
        view = finder.findRequiredView(source, R.id.llAddressInfo, "field 'llAddressInfo'");
        target.llAddressInfo = finder.castView(view, R.id.llAddressInfo, "field 'llAddressInfo'");
        // tvRefundWhy is both a field and a click target, and the description names both so an
        // error message covers each use.
        view = finder.findRequiredView(source, R.id.tvRefundWhy, "field 'tvRefundWhy' and method 'onViewClicked'");
        target.tvRefundWhy = finder.castView(view, R.id.tvRefundWhy, "field 'tvRefundWhy'");
        // DebouncingOnClickListener drops a click that follows too closely after a previous one,
        // so a double tap on the reason view opens the popup only once. The click is forwarded
        // with the clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tvRefundType, "field 'tvRefundType'");
        target.tvRefundType = finder.castView(view, R.id.tvRefundType, "field 'tvRefundType'");
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.radioButton1, "field 'radioButton1'");
        target.radioButton1 = finder.castView(view, R.id.radioButton1, "field 'radioButton1'");
        view = finder.findRequiredView(source, R.id.radioButton2, "field 'radioButton2'");
        target.radioButton2 = finder.castView(view, R.id.radioButton2, "field 'radioButton2'");
        view = finder.findRequiredView(source, R.id.etRefundPrice, "field 'etRefundPrice'");
        target.etRefundPrice = finder.castView(view, R.id.etRefundPrice, "field 'etRefundPrice'");
        view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = finder.castView(view, R.id.tvConfirm, "field 'tvConfirm'");
        // Same forwarding for the confirm view; the debounce guards against a double tap firing
        // onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tvContact, "field 'tvContact'");
        target.tvContact = finder.castView(view, R.id.tvContact, "field 'tvContact'");
        view = finder.findRequiredView(source, R.id.tvMobile, "field 'tvMobile'");
        target.tvMobile = finder.castView(view, R.id.tvMobile, "field 'tvMobile'");
        view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
        // The delivery company view opens a choice popup through onViewClicked, so it gets the
        // same listener.
        view = finder.findRequiredView(source, R.id.tvDeliveryCompany, "field 'tvDeliveryCompany' and method 'onViewClicked'");
        target.tvDeliveryCompany = finder.castView(view, R.id.tvDeliveryCompany, "field 'tvDeliveryCompany'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.etDeliveryNumber, "field 'etDeliveryNumber'");
        target.etDeliveryNumber = finder.castView(view, R.id.etDeliveryNumber, "field 'etDeliveryNumber'");
        view = finder.findRequiredView(source, R.id.llRefundStatus, "field 'llRefundStatus'");
        target.llRefundStatus = finder.castView(view, R.id.llRefundStatus, "field 'llRefundStatus'");
        view = finder.findRequiredView(source, R.id.imgRefundStatus, "field 'imgRefundStatus'");
        target.imgRefundStatus = finder.castView(view, R.id.imgRefundStatus, "field 'imgRefundStatus'");
        view = finder.findRequiredView(source, R.id.tvRefundStatus, "field 'tvRefundStatus'");
        target.tvRefundStatus = finder.castView(view, R.id.tvRefundStatus, "field 'tvRefundStatus'");
        view = finder.findRequiredView(source, R.id.tvRefundContent, "field 'tvRefundContent'");
        target.tvRefundContent = finder.castView(view, R.id.tvRefundContent, "field 'tvRefundContent'");
        view = finder.findRequiredView(source, R.id.tvRefusedReason, "field 'tvRefusedReason'");
        target.tvRefusedReason = finder.castView(view, R.id.tvRefusedReason, "field 'tvRefusedReason'");
        // Last click target; all four listeners call the same method and differ only in the view
        // they pass.
        view = finder.findRequiredView(source, R.id.tvApplyAgain, "field 'tvApplyAgain' and method 'onViewClicked'");
        target.tvApplyAgain = finder.castView(view, R.id.tvApplyAgain, "field 'tvApplyAgain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Clears every field that bind set, in the same order, so the target holds no view references
     * after its layout is torn down; the click listeners stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.scrollView = null;
        target.llSelectReason = null;
        target.llRefundType = null;
        target.llRefundInfo = null;
        target.llAddressInfo = null;
        target.tvRefundWhy = null;
        target.tvRefundType = null;
        target.radioGroup = null;
        target.radioButton1 = null;
        target.radioButton2 = null;
        target.etRefundPrice = null;
        target.tvConfirm = null;
        target.tvContact = null;
        target.tvMobile = null;
        target.tvAddress = null;
        target.tvDeliveryCompany = null;
        target.etDeliveryNumber = null;
        target.llRefundStatus = null;
        target.imgRefundStatus = null;
        target.tvRefundStatus = null;
        target.tvRefundContent = null;
        target.tvRefusedReason = null;
        target.tvApplyAgain = null;
    }
}
