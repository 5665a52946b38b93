// Plain stand-in for Umeng push's UMessage (com.umeng.message.entity).
package com.umeng.message.entity;

import org.json.JSONObject;

/**
 * A push message: its raw JSON payload.
 */
public class UMessage {
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw == null ? new JSONObject() : raw;
    }

    public JSONObject getRaw() {
        return raw;
    }
}
