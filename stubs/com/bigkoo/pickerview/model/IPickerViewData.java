// Small replacement for the wheel picker library's IPickerViewData (com.bigkoo.pickerview), written from the app's calls.
package com.bigkoo.pickerview.model;

/**
 * An option item that names its own wheel label. Items that don't implement it show toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
