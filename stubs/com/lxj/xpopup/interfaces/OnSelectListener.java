// Small replacement for XPopup's OnSelectListener (com.lxj.xpopup), written from the app's calls.
package com.lxj.xpopup.interfaces;

/**
 * A row was picked in a list popup: its index and its text.
 */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
