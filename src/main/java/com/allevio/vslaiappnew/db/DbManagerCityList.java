package com.allevio.vslaiappnew.db;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Keeps the local city-list database ("city_list.db" in the app's database folder) open for the
 * whole process. The file is created empty on first use.
 */
public class DbManagerCityList {

    private static final String DB_NAME = "city_list.db";

    private static DbManagerCityList instance;

    private final SQLiteDatabase database;

    private DbManagerCityList(Context context) {
        database = context.getApplicationContext().openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
    }

    public static synchronized DbManagerCityList getInstance(Activity activity) {
        if (instance == null) {
            instance = new DbManagerCityList(activity);
        }
        return instance;
    }
}
