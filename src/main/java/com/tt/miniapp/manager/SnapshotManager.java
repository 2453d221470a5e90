/*
 * getMiniAppKeyName makes the file name, and getSnapshotFile draws the activity's decor view into
 * a bitmap and writes it as a PNG to a "snapshots" folder under the activity's cache folder,
 * replacing any file of that name.
 */
package com.tt.miniapp.manager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.Nullable;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Screenshots of the page an app shows, saved under the app's key in the cache folder, so the
 * page can stand as a picture while the next app of a jump chain opens.
 */
public final class SnapshotManager {
    private static final String TAG = "SnapshotManager";

    private SnapshotManager() {
    }

    /** The id of the app the activity shows; null when none. */
    @Nullable
    public static String getAppId(@Nullable Activity activity) {
        // The activity is only checked for null; the id is the context's current app, whichever
        // activity is passed.
        return activity == null ? null : AppbrandContext.getInst().getAppId();
    }

    /** The file name the app's snapshot is kept under. */
    public static String getMiniAppKeyName(@Nullable String appId) {
        // A null id gives "snapshot_null.png", so all apps without an id share one file.
        return "snapshot_" + appId + ".png";
    }

    /** Draws the activity's window now and saves it as keyName; null when there is nothing to draw or it can't be saved. */
    @Nullable
    public static File getSnapshotFile(@Nullable Activity activity, String keyName) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        View root = activity.getWindow().getDecorView();
        // A view not laid out yet has size 0, and createBitmap throws on a zero size, so such a
        // view is turned away.
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return null;
        }
        // RGB_565 takes two bytes a pixel and keeps no alpha, half of ARGB_8888; a 1080 by 2340
        // view needs about 5 MB.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.RGB_565);
        root.draw(new Canvas(bitmap));
        File dir = new File(activity.getCacheDir(), "snapshots");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, keyName);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            AppBrandLogger.e(TAG, "save snapshot", e);
            return null;
        } finally {
            // The bitmap is freed on every path once writing ends, since only the file is handed
            // out.
            bitmap.recycle();
        }
    }
}
