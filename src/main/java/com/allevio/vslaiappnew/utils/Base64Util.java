package com.allevio.vslaiappnew.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 of text, used to pass values in share links.
 */
public class Base64Util {

    /**
     * The Base64 of the UTF-8 bytes, on one line; null gives "".
     */
    public static String encode(String str) {
        if (str == null) {
            return "";
        }
        return Base64.encodeToString(str.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
