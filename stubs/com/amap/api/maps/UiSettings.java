// Plain stand-in for AMap's UiSettings (com.amap.api.maps).
package com.amap.api.maps;

/**
 * Map controls; the stand-in map draws no zoom buttons, it only keeps the setting.
 */
public class UiSettings {
    private boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }
}
