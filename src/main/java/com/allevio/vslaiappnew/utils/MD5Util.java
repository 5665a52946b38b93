/*
 * Hashes text to a fixed 32-character fingerprint: the string's UTF-8 bytes are digested, and each
 * of the 16 result bytes becomes two hex digits.
 */
package com.allevio.vslaiappnew.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests.
 */
public class MD5Util {

    /**
     * The MD5 of the UTF-8 bytes, as 32 lowercase hex digits.
     */
    public static String md5Hex(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff maps the byte to 0 to 255, so -1 prints as "ff" and 10 is padded to
                // "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
