/*
 * Keeps a single process-wide instance bound to the application context, so holding it never keeps
 * a screen alive. getLocation requests no new fix; it asks each enabled provider for its cached
 * fix and keeps the newest one.
 */
package com.allevio.vslaiappnew.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

/**
 * The phone's last known position from the system location service.
 */
public class LocationUtils {

    private static LocationUtils instance;

    private final Context mContext;
    private final LocationManager mLocationManager;

    private LocationUtils(Context context) {
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * synchronized so that two threads arriving first at once still create only one instance; the
     * context passed on any later call is ignored.
     */
    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    /**
     * The newest of the GPS and network fixes. null without location permission, or when no
     * provider has a fix yet.
     */
    public Location getLocation() {
        // Either fine or coarse permission is enough; null is returned only when both are missing.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Location best = null;
        for (String provider : mLocationManager.getProviders(true)) {
            Location location = mLocationManager.getLastKnownLocation(provider);
            // Fixes are compared by time alone, not accuracy: a GPS fix at time 1000 and a network
            // fix at 1500 give the network fix.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}
