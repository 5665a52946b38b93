// Small replacement for XPopup's builder (com.lxj.xpopup), written from the app's calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomListPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Entry point: new XPopup.Builder(context)...asCustom(popup).show().
 */
public class XPopup {

    private XPopup() {
    }

    /**
     * Collects the popup options, then hands them to the popup given to asCustom or asBottomList.
     */
    public static class Builder {
        private final Context context;
        private boolean enableDrag = true;
        private boolean autoOpenSoftInput = false;
        private boolean dismissOnTouchOutside = true;
        private PopupAnimation popupAnimation;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Drag-to-dismiss of bottom sheets (default true).
         */
        public Builder enableDrag(boolean enableDrag) {
            this.enableDrag = enableDrag;
            return this;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            this.popupAnimation = popupAnimation;
            return this;
        }

        /**
         * Opens the soft keyboard when the popup shows.
         */
        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            this.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        /**
         * Whether a tap on the dimmed area around the content closes the popup (default true).
         */
        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /**
         * Applies the options to an app popup and returns it, ready for show().
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setPopupOptions(dismissOnTouchOutside, autoOpenSoftInput, popupAnimation, enableDrag);
            return popupView;
        }

        /**
         * A bottom sheet listing the items under a title; a tap reports the row and closes the sheet.
         */
        public BasePopupView asBottomList(String title, String[] data, OnSelectListener selectListener) {
            return asCustom(new BottomListPopupView(context, title, data, selectListener));
        }
    }
}
