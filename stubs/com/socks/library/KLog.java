// Small replacement for the KLog logging helper (com.socks.library.KLog), written from the app's calls.
package com.socks.library;

import android.util.Log;

/**
 * Error-level logging of any object through android.util.Log.
 */
public class KLog {

    private static final String DEFAULT_TAG = "KLog";

    public static void e(Object msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
