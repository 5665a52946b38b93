// Plain stand-in for AMap's MarkerOptions (com.amap.api.maps.model).
package com.amap.api.maps.model;

/**
 * Where a marker goes and the text it carries.
 */
public class MarkerOptions {
    private LatLng position;
    private String snippet;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getSnippet() {
        return snippet;
    }
}
