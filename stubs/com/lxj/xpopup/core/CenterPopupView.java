// Small replacement for XPopup's CenterPopupView (com.lxj.xpopup), written from the app's calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * A dialog centred on the screen.
 */
public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getHolderWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Default: 86% of the screen width.
     */
    @Override
    protected int getMaxWidth() {
        return (int) (screenMetrics().widthPixels * .86f);
    }
}
