/*
 * Binds the views of BecomeDistributorAct's layout to its fields and sends taps on the confirm
 * button to the activity's handler. bind looks up each id in the source, casts the view to the
 * field's type and assigns it. unbind sets the same fields back to null so the target stops
 * holding the views.
 */
package com.allevio.vslaiappnew.ui.activity.mine.distribution;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.richtext.RichText;

/**
 * The type parameter lets the same binding code serve BecomeDistributorAct or any subclass of it.
 */
public class BecomeDistributorAct$$ViewBinder<T extends BecomeDistributorAct> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup here is required. findRequiredView fails with the quoted description when the
     * id is absent from source. castView fails the same way when the view is not of the field's
     * type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.llInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llInfo, "field 'llInfo'"), R.id.llInfo, "field 'llInfo'");
        target.llConditions = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llConditions, "field 'llConditions'"), R.id.llConditions, "field 'llConditions'");
        target.llApproval = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llApproval, "field 'llApproval'"), R.id.llApproval, "field 'llApproval'");
        target.llRefused = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llRefused, "field 'llRefused'"), R.id.llRefused, "field 'llRefused'");
        target.imgLogo = (HttpImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgLogo, "field 'imgLogo'"), R.id.imgLogo, "field 'imgLogo'");
        target.tvSatisfyTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSatisfyTitle, "field 'tvSatisfyTitle'"), R.id.tvSatisfyTitle, "field 'tvSatisfyTitle'");
        target.tvOrderConsume = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvOrderConsume, "field 'tvOrderConsume'"), R.id.tvOrderConsume, "field 'tvOrderConsume'");
        target.tvOrderNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvOrderNum, "field 'tvOrderNum'"), R.id.tvOrderNum, "field 'tvOrderNum'");
        target.tvBuyGoods = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvBuyGoods, "field 'tvBuyGoods'"), R.id.tvBuyGoods, "field 'tvBuyGoods'");
        target.tvBuyDesignatedGoods = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvBuyDesignatedGoods, "field 'tvBuyDesignatedGoods'"), R.id.tvBuyDesignatedGoods, "field 'tvBuyDesignatedGoods'");
        target.richText = (RichText) finder.castView((View) finder.findRequiredView(source, R.id.richText, "field 'richText'"), R.id.richText, "field 'richText'");
        // The confirm button is looked up once and used twice: it is stored in tvConfirm and also
        // receives the click listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = (TextView) finder.castView(view, R.id.tvConfirm, "field 'tvConfirm'");
        // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked( );
                }
        });
        target.etRealName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etRealName, "field 'etRealName'"), R.id.etRealName, "field 'etRealName'");
        target.etMobile = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etMobile, "field 'etMobile'"), R.id.etMobile, "field 'etMobile'");
        target.ckReadAndAgreed = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.ckReadAndAgreed, "field 'ckReadAndAgreed'"), R.id.ckReadAndAgreed, "field 'ckReadAndAgreed'");
    }

    /**
     * Nulls exactly the fields that bind assigned.
     */
    @Override
    public void unbind(T target) {
        target.llInfo = null;
        target.llConditions = null;
        target.llApproval = null;
        target.llRefused = null;
        target.imgLogo = null;
        target.tvSatisfyTitle = null;
        target.tvOrderConsume = null;
        target.tvOrderNum = null;
        target.tvBuyGoods = null;
        target.tvBuyDesignatedGoods = null;
        target.richText = null;
        target.tvConfirm = null;
        target.etRealName = null;
        target.etMobile = null;
        target.ckReadAndAgreed = null;
        }
}
