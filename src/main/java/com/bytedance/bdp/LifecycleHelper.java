/*
 * A ContentObserver on the external images table is registered by start and removed by stop, and
 * it runs check on the main thread for each change. check takes the newest image by date added. It
 * calls the callback only when the path contains "screenshot" in any letter case, the image was
 * added within ten seconds, and the path differs from the last one reported.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;

import java.util.Locale;

/**
 * Watches the media store while started and reports images whose path names them a screenshot,
 * added in the last few seconds.
 */
public class LifecycleHelper {
    private static final String TAG = "LifecycleHelper";
    private static final long MAX_AGE_MS = 10_000;

    private final Callback callback;
    private ContentObserver observer;
    private String lastPath;

    public LifecycleHelper(Callback callback) {
        this.callback = callback;
    }

    public synchronized void start() {
        // start does nothing while an observer is registered, so repeated calls register only
        // once.
        if (observer != null) {
            return;
        }
        final Context context = AppbrandContext.getInst().getApplicationContext();
        if (context == null) {
            return;
        }
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                check(context, uri);
            }
        };
        try {
            context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
        } catch (Exception e) {
            AppBrandLogger.e(TAG, "register observer", e);
            // Cleared so a later start tries registering again.
            observer = null;
        }
    }

    public synchronized void stop() {
        if (observer == null) {
            return;
        }
        Context context = AppbrandContext.getInst().getApplicationContext();
        if (context != null) {
            context.getContentResolver().unregisterContentObserver(observer);
        }
        // Cleared even without a context, so a later start registers afresh.
        observer = null;
    }

    private void check(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(uri != null ? uri : MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            // DATE_ADDED is in seconds; multiplying by 1000 gives milliseconds to compare with the
            // clock.
            long addedMs = cursor.getLong(1) * 1000;
            long now = System.currentTimeMillis();
            // An image added 3 s ago passes, while one added 12 s ago is over MAX_AGE_MS; lastPath
            // drops repeat notifications for the same file.
            if (path == null || path.equals(lastPath) || now - addedMs > MAX_AGE_MS
                    || !path.toLowerCase(Locale.ROOT).contains("screenshot")) {
                return;
            }
            lastPath = path;
            // The callback gets the time the image was detected, not the time it was added.
            callback.onScreenCaptured(now);
        } catch (Exception e) {
            AppBrandLogger.e(TAG, "query media store", e);
        }
    }

    public interface Callback {
        void onScreenCaptured(long eventTime);
    }
}
