package com.allevio.vslaiappnew.utils;

import android.widget.Toast;

import com.allevio.vslaiappnew.MyApplication;

/**
 * Short toasts on the application context, so no screen has to be passed. A new toast replaces
 * the one still showing.
 */
public class ToastUtil {

    private static Toast toast;

    public static void showToast(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
