// Plain stand-in for Umeng share's UMShareAPI (com.umeng.socialize): sign-in answers a stand-in account.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * No platform SDK is present. getPlatformInfo answers, on the main thread, one fixed stand-in
 * account of the asked platform (uid, openid, unionid, tokens, name, gender, iconurl), so the
 * app's sign-in code after it runs against its server.
 */
public class UMShareAPI {

    /** Action code of a profile request, as passed to UMAuthListener. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        String id = platform.name().toLowerCase(Locale.US);
        final Map<String, String> data = new HashMap<>();
        data.put("uid", "standin-" + id + "-uid");
        data.put("openid", "standin-" + id + "-openid");
        data.put("unionid", "standin-" + id + "-unionid");
        data.put("access_token", "standin-" + id + "-access-token");
        data.put("refresh_token", "standin-" + id + "-refresh-token");
        data.put("expires_in", "7200");
        data.put("name", "替身用户");
        data.put("gender", "男");
        data.put("iconurl", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    /**
     * Platform screens hand their results back here; the stand-in opens none, so there is nothing
     * to pass on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
