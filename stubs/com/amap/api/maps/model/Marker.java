// Plain stand-in for AMap's Marker (com.amap.api.maps.model).
package com.amap.api.maps.model;

/**
 * A marker added to the map.
 */
public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getSnippet() {
        return options.getSnippet();
    }
}
