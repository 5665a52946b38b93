// Small replacement for the image picker library's CropImageView (com.lzy.imagepicker), written from the app's calls.
package com.lzy.imagepicker.view;

/**
 * Holds the crop frame shapes the picker settings name.
 */
public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    private CropImageView() {
    }
}
