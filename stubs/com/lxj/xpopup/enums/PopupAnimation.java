// Small replacement for XPopup's PopupAnimation (com.lxj.xpopup), written from the app's calls.
package com.lxj.xpopup.enums;

/**
 * How a popup appears. The app only uses a scale-and-fade from the centre.
 */
public enum PopupAnimation {
    ScaleAlphaFromCenter
}
