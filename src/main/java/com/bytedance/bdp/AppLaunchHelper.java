/*
 * Side tasks of a launch: a toast when an app fails to start, and recursive removal of one app's
 * launch cache directory.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.bdpbase.util.ToastUtil;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;

import java.io.File;

/**
 * What the launch does on the side: tells the user a launch failed, and drops an app's launch
 * cache.
 */
public final class AppLaunchHelper {
    private static final String TAG = "AppLaunchHelper";

    private AppLaunchHelper() {
    }

    /** Tells the user the app could not start, with the error's code. */
    public static void showLaunchError(@NonNull Context context, @NonNull String errorCode) {
        AppBrandLogger.e(TAG, "launch error", errorCode);
        // Posted to the main handler so the toast is shown on the main thread whatever thread
        // reported the error; the text is START_MINI_APP_ERROR's message with the code in
        // parentheses.
        AppbrandContext.mainHandler.post(() ->
                ToastUtil.show(context, ErrorCodes.LockErrorCode.START_MINI_APP_ERROR.getErrorMessage() + " (" + errorCode + ")", Toast.LENGTH_SHORT));
    }

    /** Deletes the launch cache of the app of this id. */
    public static void removeCache(@Nullable String appId) {
        Context context = AppbrandContext.getInst().getApplicationContext();
        // With no application context or an empty id nothing is deleted; an empty id would
        // otherwise name the whole cache directory.
        if (context == null || appId == null || appId.isEmpty()) {
            return;
        }
        delete(new File(LaunchCache.getCacheDir(context), appId));
    }

    private static void delete(File file) {
        // Children go first because File.delete fails on a non-empty directory; listFiles is null
        // for a plain file or a missing path. A failed delete is logged and the walk goes on.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (file.exists() && !file.delete()) {
            AppBrandLogger.w(TAG, "could not delete", file);
        }
    }
}
