/*
 * Writes usage records to the DataStore database and opens that database lazily on the first save.
 */
package com.bytedance.bdp;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.tt.miniapphost.AppBrandLogger;

/**
 * Writes the runtime's records (app usage) to its database.
 */
public class DataManager {
    private final DataStore store;
    private SQLiteDatabase db;

    public DataManager(@NonNull DataStore store) {
        this.store = store;
    }

    /** Opens the database. */
    public synchronized void init() {
        try {
            // If opening fails, the error is logged and db stays null.
            db = store.getWritableDatabase();
        } catch (RuntimeException e) {
            AppBrandLogger.e("DataManager", "open database", e);
        }
    }

    public synchronized void saveUsageRecord(@NonNull UsageRecord record) {
        // A failed open is retried on every save. While the database still won't open, the record
        // is dropped.
        if (db == null) {
            init();
        }
        if (db == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("app_id", record.appId);
        values.put("launch_from", record.launchFrom);
        values.put("scene", record.scene);
        values.put("start_time", record.startTime);
        values.put("duration", record.duration);
        // The insert's result is not checked.
        db.insert(DataStore.TABLE_USAGE, null, values);
    }
}
