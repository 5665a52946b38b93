// Plain stand-in for Umeng's UMConfigure (com.umeng.commonsdk): no analytics service is contacted.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Keeps the init values; nothing is sent anywhere.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (logEnabled) {
            Log.i("UMConfigure", "stand-in init, channel " + channel + ", device type " + deviceType);
        }
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
