// Plain stand-in for Umeng share's UMImage (com.umeng.socialize.media).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A picture to share: a local bitmap or a picture URL.
 */
public class UMImage {

    public enum CompressStyle {
        SCALE
    }

    /** How the picture is shrunk before sending. */
    public CompressStyle compressStyle = CompressStyle.SCALE;

    private final Bitmap bitmap;
    private final String url;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.bitmap = null;
        this.url = url;
    }
}
