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
 * One instance per process. It keeps the app's temp data (login token, user fields, switches) in
 * SharedPreferences and offers the view and navigation helpers the screens share.
 * <p>
 * Every getInstance call makes the given context the one used to start activities and read
 * colours, so a screen should fetch the instance itself (the base classes do so in onCreate).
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

    // ---------------------------------------------------------------- temp data

    public void saveTempData(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * Never null: a key that was never saved gives "".
     */
    public String readTempData(String key) {
        return mPreferences.getString(key, "");
    }

    public void saveBooleanTempData(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * A key that was never saved gives false.
     */
    public boolean readBooleanTempData(String key) {
        return mPreferences.getBoolean(key, false);
    }

    /**
     * Removes every saved key (logout).
     */
    public void clearData() {
        mPreferences.edit().clear().apply();
    }

    // ---------------------------------------------------------------- navigation

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    /**
     * The bundle, when given, goes in as the intent's extras.
     */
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

    /**
     * Opens this app's page in the system settings, where the user can grant permissions.
     */
    public void openSettingPermissions(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    // ---------------------------------------------------------------- views

    /**
     * The view's text, trimmed.
     */
    public String getValueFromView(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * Shows the text; null shows nothing.
     */
    public void setValueToView(TextView view, String value) {
        view.setText(value == null ? "" : value);
    }

    /**
     * Shows the text, or defaultValue when the text is null or blank. In an EditText the default
     * becomes the hint and the field is left empty.
     */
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

    /**
     * Hides the soft keyboard of the activity's focused view.
     */
    public void toggleOffInputSoft(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
