package com.allevio.vslaiappnew.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Where an app stands: 1 its activity is in front, 2 it has activities but behind another app,
 * 3 it has no activity running.
 */
public class AppSatusUtil {

    public static int getAppSatus(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(20);
        if (tasks == null || tasks.isEmpty()) {
            return 3;
        }
        if (tasks.get(0).topActivity != null && packageName.equals(tasks.get(0).topActivity.getPackageName())) {
            return 1;
        }
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.topActivity != null && packageName.equals(task.topActivity.getPackageName())) {
                return 2;
            }
        }
        return 3;
    }
}
