// Small replacement for the image picker library's ImageLoader (com.lzy.imagepicker), written from the app's calls.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Shows a local picture file in a grid cell of width x height pixels.
 */
public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
