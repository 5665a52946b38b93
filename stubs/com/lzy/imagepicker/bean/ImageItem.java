// Small replacement for the image picker library's ImageItem (com.lzy.imagepicker), written from the app's calls.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * One picked picture: its local file path. Travels in Intent extras as ArrayList<ImageItem>.
 */
public class ImageItem implements Serializable {
    public String path;

    public ImageItem() {
    }

    public ImageItem(String path) {
        this.path = path;
    }
}
