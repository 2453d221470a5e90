/*
 * Reads this app's version name from the package manager and caches it in static fields, along
 * with the version code and label. getVersionName falls back to "1.0" when the lookup fails or
 * yields nothing.
 */
package com.alralin.common.utility;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class AppVersionInfo {
    private static String versionName;
    private static int    versionCode;
    private static String appLabel;

    public static String getVersionName(Context context) {
        if (TextUtils.isEmpty(versionName)) {
            loadPackageInfo(context);
        }

        return TextUtils.isEmpty(versionName) ? "1.0" : versionName;
    }

    private static void loadPackageInfo(Context context) {
        // Any failure is swallowed and the fields keep their values, so the next call retries the
        // lookup.
        try {
            String packageName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
            appLabel = packageInfo.applicationInfo.loadLabel(pm).toString();
        } catch (Throwable ignored) {
        }
    }
}
