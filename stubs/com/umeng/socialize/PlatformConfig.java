// Plain stand-in for Umeng share's PlatformConfig (com.umeng.socialize): keeps the keys, contacts nobody.
package com.umeng.socialize;

/**
 * Platform keys given at start-up.
 */
public class PlatformConfig {

    private static String weixinAppId;
    private static String weixinAppSecret;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}
