/*
 * A singleton for navigation that keeps the last context given to getInstance, plus static
 * helpers. The two BigDecimal overloads turn their inputs into decimals and add or multiply them
 * through calculate. For example, 0.1 plus 0.2 gives 0.3 rather than 0.30000000000000004. The
 * status-bar helpers set vendor flags through reflection and return false where those classes or
 * fields do not exist.
 */
package com.allevio.vslaiappnew.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.allevio.vslaiappnew.common.DataManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;

/**
 * Money arithmetic, navigation and the status bar icons of MIUI and Flyme.
 */
public class AppUtils {

    private static AppUtils instance;

    private Context mContext;

    private AppUtils() {
    }

    public static synchronized AppUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AppUtils();
        }
        // Each call replaces the stored context, so navigation uses whichever context came last.
        instance.mContext = context;
        return instance;
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        // Hands off to DataManager, which starts the screen from this context and adds a new-task
        // flag when the context is not an Activity.
        DataManager.getInstance(mContext).gotoActivity(cls, bundle);
    }

    /** a op b in decimal arithmetic; op is "add" or "multiply". */
    public static double BigDecimal(double a, double b, String op) {
        // Double.toString keeps the short decimal form, so 0.1 becomes exactly 0.1, whereas new
        // BigDecimal(0.1) would carry the binary error.
        return calculate(new BigDecimal(Double.toString(a)), new BigDecimal(Double.toString(b)), op);
    }

    public static double BigDecimal(double a, String b, String op) {
        // b is trimmed first; a non-numeric b throws NumberFormatException and a null b throws
        // NullPointerException.
        return calculate(new BigDecimal(Double.toString(a)), new BigDecimal(b.trim()), op);
    }

    private static double calculate(BigDecimal a, BigDecimal b, String op) {
        switch (op) {
            case "add":
                return a.add(b).doubleValue();
            case "multiply":
                return a.multiply(b).doubleValue();
            default:
                // Any op other than the two exact strings, including a different letter case, ends
                // here; a null op throws NullPointerException at the switch.
                throw new IllegalArgumentException("Unknown operation: " + op);
        }
    }

    /** Dark status bar icons on MIUI; false on other systems. */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // The second argument is the mask, so only the dark-mode bit changes: it is set when
            // dark and cleared otherwise.
            setExtraFlags.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Dark status bar icons on Flyme; false on other systems. */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            value = dark ? (value | bit) : (value & ~bit);
            meizuFlags.setInt(lp, value);
            // Changing lp alone has no effect until it is given back through setAttributes.
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
