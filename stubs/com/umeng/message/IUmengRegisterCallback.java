// Plain stand-in for Umeng push's IUmengRegisterCallback (com.umeng.message).
package com.umeng.message;

/**
 * Outcome of PushAgent.register: the device token, or an error code and message.
 */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
