/*
 * Wires the views of MicroProfitWithdrawAct's layout into its fields and routes clicks on three
 * views to its one onViewClicked handler. bind needs the target's layout to be in place, because
 * every lookup is a required one. unbind afterward clears the eight view fields.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class MicroProfitWithdrawAct$$ViewBinder<T extends MicroProfitWithdrawAct> implements ButterKnife.ViewBinder<T> {

    /**
     * source is the object the finder searches, and each description string names the field or
     * method in the error raised when that id is missing or the view has the wrong type.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.tvMoney, "field \'tvMoney\'"), R.id.tvMoney, "field \'tvMoney\'");
        target.mRadioButton1 = finder.castView(finder.findRequiredView(source, R.id.radioButton1, "field \'mRadioButton1\'"), R.id.radioButton1, "field \'mRadioButton1\'");
        target.mRadioButton2 = finder.castView(finder.findRequiredView(source, R.id.radioButton2, "field \'mRadioButton2\'"), R.id.radioButton2, "field \'mRadioButton2\'");
        target.mRadioGroup = finder.castView(finder.findRequiredView(source, R.id.radioGroup, "field \'mRadioGroup\'"), R.id.radioGroup, "field \'mRadioGroup\'");
        // The account row is both a field and a click source, so one lookup feeds both the cast
        // and the listener. The view variable is then reused for the next two click sources.
        View view = finder.findRequiredView(source, R.id.llWithdrawalAccount, "field \'mLlWithdrawalAccount\' and method \'onViewClicked\'");
        target.mLlWithdrawalAccount = (LinearLayout) finder.castView(view, R.id.llWithdrawalAccount, "field \'mLlWithdrawalAccount\'");
        // ButterKnife's debouncing listener wraps the handler, so one quick burst of taps reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtMoney = finder.castView(finder.findRequiredView(source, R.id.etMoney, "field \'mEtMoney\'"), R.id.etMoney, "field \'mEtMoney\'");
        view = finder.findRequiredView(source, R.id.llDetail, "field \'mLlDetail\' and method \'onViewClicked\'");
        target.mLlDetail = (LinearLayout) finder.castView(view, R.id.llDetail, "field \'mLlDetail\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAccountInfo = finder.castView(finder.findRequiredView(source, R.id.tvAccountInfo, "field \'tvAccountInfo\'"), R.id.tvAccountInfo, "field \'tvAccountInfo\'");
        // The confirm button gets a listener but no field, matching the target, which lists
        // tvConfirm only in its @OnClick.
        view = finder.findRequiredView(source, R.id.tvConfirm, "method \'onViewClicked\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners set in bind stay on their views.
     */
    public void unbind(T target) {
        target.tvMoney = null;
        target.mRadioButton1 = null;
        target.mRadioButton2 = null;
        target.mRadioGroup = null;
        target.mLlWithdrawalAccount = null;
        target.mEtMoney = null;
        target.mLlDetail = null;
        target.tvAccountInfo = null;

    }

}
