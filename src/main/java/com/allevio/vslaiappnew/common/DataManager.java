package com.allevio.vslaiappnew.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The app's temp data (token, user fields, switches) in SharedPreferences, and the screens' shared
 * helpers. Activities start from the context of the last getInstance call.
 */
public class DataManager {

    private static final String PREFS_NAME = "vslaiappnew_temp_data";

    private static DataManager instance;

    private final SharedPreferences mPreferences;
    private final Context mApplication;
    private Context mContext;

    private DataManager(Context context) {
        mApplication = context.getApplicationContext();
        mPreferences = mApplication.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** One instance per application object (a test host makes a new one for each test). */
    public static synchronized DataManager getInstance(Context context) {
        if (instance == null || instance.mApplication != context.getApplicationContext()) {
            instance = new DataManager(context);
        }
        instance.mContext = context;
        return instance;
    }

    public void saveTempData(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    /** Never null: a key never saved gives "". */
    public String readTempData(String key) {
        return mPreferences.getString(key, "");
    }

    public void saveBooleanTempData(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean readBooleanTempData(String key) {
        return mPreferences.getBoolean(key, false);
    }

    /** Removes every saved key (logout). */
    public void clearData() {
        mPreferences.edit().clear().apply();
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(mContext, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    /** This app's page in the system settings, to grant permissions. */
    public void openSettingPermissions(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public String getValueFromView(TextView view) {
        return view.getText().toString().trim();
    }

    public void setValueToView(TextView view, String value) {
        view.setText(value == null ? "" : value);
    }

    /** A blank text shows defaultValue; an EditText takes it as its hint. */
    public void setValueToView(TextView view, String value, String defaultValue) {
        if (value != null && value.trim().length() > 0) {
            view.setText(value);
        } else if (view instanceof EditText) {
            view.setText("");
            view.setHint(defaultValue);
        } else {
            view.setText(defaultValue);
        }
    }

    public int getColor(int colorResId) {
        return ContextCompat.getColor(mContext, colorResId);
    }

    public void toggleOffInputSoft(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
