/*
 * Defines the SQLite schema for app usage records.
 */
package com.bytedance.bdp;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The runtime's database of records it keeps about apps (their usage).
 */
public class DataStore extends SQLiteOpenHelper {
    static final String TABLE_USAGE = "usage_record";

    public DataStore(Application application) {
        // The database is at version 1.
        super(application, "tma_data.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // These columns match the keys DataManager.saveUsageRecord writes.
        db.execSQL("CREATE TABLE " + TABLE_USAGE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, app_id TEXT, launch_from TEXT,"
                + " scene TEXT, start_time INTEGER, duration INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
