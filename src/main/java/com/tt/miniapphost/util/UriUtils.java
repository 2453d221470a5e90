/*
 * Answers questions about the mini app running in this process by reading the app info held by
 * AppbrandApplicationImpl, and decides once-per-version reporting through a private preference
 * file. For schemas sent to another process, it registers the callback with CrossProcessProxy and
 * writes the callback's request id and process name into the query, so the answer can find the
 * waiting callback.
 */
package com.tt.miniapphost.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.bdp.CrossProcessProxy;
import com.bytedance.bdp.DataHolderBase;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapphost.entity.AppInfoEntity;

/**
 * Helpers of the running mini app and of schemas that carry a callback to this process.
 */
public final class UriUtils {
    /** Query keys of a callback carried by a schema: its request id and the process to answer. */
    public static final String KEY_CALLBACK_ID = "bdp_callback_id";
    public static final String KEY_CALLBACK_PROCESS = "bdp_callback_process";

    private UriUtils() {
    }

    /** True while a mini app runs in this process. */
    public static boolean isInMiniAppProcess() {
        // App info is present only while an app is loaded here; null means no app runs.
        return AppbrandApplicationImpl.getInst().getAppInfo() != null;
    }

    /** True when the running app was opened from a schema (it carries the schema's version). */
    public static boolean isSchemaLaunch() {
        AppInfoEntity appInfo = AppbrandApplicationImpl.getInst().getAppInfo();
        return appInfo != null && !TextUtils.isEmpty(appInfo.schemaVersion);
    }

    /** Leaves the running app: its activity closes. */
    public static void exitApp(Activity activity) {
        // A null or already finishing activity is left alone, so a second call does nothing.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** A new base version may only be switched to while no mini app runs in this process. */
    public static boolean canApplyUpdate(Context context) {
        return context != null && !isInMiniAppProcess();
    }

    /**
     * A status is reported once per host version: true the first time it is asked for a version,
     * false after.
     */
    public static boolean shouldReport(Context context) {
        long versionCode;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Any failure while reading the package info gives false, so nothing is reported when
            // the version cannot be told.
            versionCode = info.versionCode;
        } catch (Exception e) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences("bdp_report_status", Context.MODE_PRIVATE);
        // The -1 default differs from any stored version, so the first call on a device returns
        // true. For example, version 120 returns true once and stores 120, later calls return
        // false, and after an update to 121 it returns true once more.
        if (prefs.getLong("reported_version", -1) == versionCode) {
            return false;
        }
        // apply writes in the background, but the in-memory value changes at once, so an immediate
        // second call already returns false.
        prefs.edit().putLong("reported_version", versionCode).apply();
        return true;
    }

    /**
     * Adds the callback to the schema: the answer to the schema's call comes back to it, by its
     * request id.
     */
    public static void appendIpcCallback(Uri.Builder builder, DataHolderBase callback) {
        if (builder == null || callback == null) {
            return;
        }
        // The callback is registered first, so it is already known when the schema carrying its id
        // is sent; a null builder or callback adds nothing.
        CrossProcessProxy.getInstance().addCallback(callback);
        builder.appendQueryParameter(KEY_CALLBACK_ID, String.valueOf(callback.getRequestId()));
        builder.appendQueryParameter(KEY_CALLBACK_PROCESS, callback.getProcessName());
    }

    public static void appendCallback(Uri.Builder builder, DataHolderBase callback) {
        appendIpcCallback(builder, callback);
    }
}
