// Small replacement for the banner library's OnBannerListener (com.youth.banner), written from the app's calls.
package com.youth.banner.listener;

/**
 * A picture was tapped; position indexes the list given to setImages.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
