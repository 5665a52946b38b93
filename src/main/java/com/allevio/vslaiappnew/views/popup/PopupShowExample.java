/*
 * Centered popup with no behavior of its own: it only supplies the popup_show_example layout to
 * CenterPopupView, with no fields, bindings or click handling.
 */
package com.allevio.vslaiappnew.views.popup;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.allevio.vslaiappnew.R;

public class PopupShowExample extends CenterPopupView {

    public PopupShowExample(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_show_example;
    }
}
