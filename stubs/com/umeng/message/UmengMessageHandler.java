// Plain stand-in for Umeng push's UmengMessageHandler (com.umeng.message).
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Turns a push message into the notification to show. The default shows the payload's
 * "title" and "text" under the app's icon.
 */
public class UmengMessageHandler {

    public Notification getNotification(Context context, UMessage msg) {
        return new Notification.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(msg.getRaw().optString("title"))
                .setContentText(msg.getRaw().optString("text"))
                .setAutoCancel(true)
                .build();
    }
}
