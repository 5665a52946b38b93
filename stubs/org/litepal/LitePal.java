// Small replacement for the LitePal database library entry point (org.litepal.LitePal), written from the app's calls.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the application context and opens the app's SQLite database. Tables are made by
 * DataSupport the first time a class is used.
 */
public class LitePal {

    /** 数据库文件名 */
    private static final String DB_NAME = "litepal.db";

    private static Context context;
    private static SQLiteOpenHelper helper;

    /**
     * Called once from Application.onCreate. A new application context opens its own database.
     */
    public static synchronized void initialize(Context ctx) {
        Context app = ctx.getApplicationContext();
        if (app != context && helper != null) {
            helper.close();
            helper = null;
        }
        context = app;
    }

    /**
     * The writable database. initialize must have been called first.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) was not called");
            }
            helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }
}
