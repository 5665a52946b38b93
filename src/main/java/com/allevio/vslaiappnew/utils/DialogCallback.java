package com.allevio.vslaiappnew.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.Type;

/**
 * JsonCallback that shows a loading dialog on the activity while the request runs, and a short
 * toast when it fails. With showDialog false only the toast remains.
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private Activity activity;
    private boolean showDialog;
    private ProgressDialog dialog;

    public DialogCallback(Activity activity, Type type) {
        this(true, activity, type);
    }

    public DialogCallback(boolean showDialog, Activity activity, Type type) {
        super(type);
        this.showDialog = showDialog;
        this.activity = activity;
    }

    @Override
    public void onStart(Request<T, ?> request) {
        if (showDialog && isAlive()) {
            dialog = new ProgressDialog(activity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("加载中...");
            dialog.show();
        }
    }

    /**
     * No answer at all (code -1) is reported as a network problem, anything else as a server
     * problem.
     */
    @Override
    public void onError(Response<T> response) {
        if (isAlive()) {
            String msg = response.code() == -1 ? "网络连接失败，请检查网络" : "服务器数据异常，请稍后重试";
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        // 页面已销毁时不再关闭对话框，避免窗口已分离的异常
        if (dialog != null && dialog.isShowing() && activity != null && !activity.isDestroyed()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private boolean isAlive() {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
