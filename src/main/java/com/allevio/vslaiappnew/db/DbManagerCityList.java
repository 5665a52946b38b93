package com.allevio.vslaiappnew.db;

import android.app.Activity;

/**
 * The one city-list manager of the process, as HomeFragment asks for it.
 */
public class DbManagerCityList {

    private static DbManagerCityList instance;

    public static synchronized DbManagerCityList getInstance(Activity activity) {
        if (instance == null) {
            instance = new DbManagerCityList();
        }
        return instance;
    }
}
