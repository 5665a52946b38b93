// Small replacement for the banner library's BannerConfig (com.youth.banner), written from the app's calls.
package com.youth.banner;

/**
 * Banner style and indicator constants the app uses.
 */
public class BannerConfig {
    /** Round dots under the pictures. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator centred horizontally. */
    public static final int CENTER = 6;
}
