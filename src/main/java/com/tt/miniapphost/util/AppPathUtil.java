/*
 * Resolves every runtime path from the host's internal files dir, so the folders sit in the app's
 * private storage; only getExternalDir may point to shared storage. Base versions are folders
 * named by their numeric version code, and getVersionName turns such a folder back into dotted
 * text through convertVersionCode. Methods without a Context take it from AppbrandContext, which
 * must be set up before they are called.
 */
package com.tt.miniapphost.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.AppbrandContext;

import java.io.File;

/**
 * Where the runtime keeps its files (under the host's files dir, "TT/..."), and how base (JS SDK)
 * version codes read as text: two decimal digits a part, the first part takes the rest, so
 * 1979006 reads "1.97.90.6".
 */
public final class AppPathUtil {
    private AppPathUtil() {
    }

    /** The runtime's root: files below it go under "TT/". */
    @NonNull
    public static String getRootPath(@NonNull Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    @NonNull
    public static String getBaseDir(@NonNull Context context) {
        return getRootPath(context);
    }

    /** Files meant to be seen outside the app (report pages, logs); the files dir when no external storage. */
    @NonNull
    public static File getExternalDir(@NonNull Context context) {
        // getExternalFilesDir returns null when shared storage is not mounted; the fallback keeps
        // the result non-null, but the files are then private.
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    /** One app's own files. */
    @NonNull
    public static File getAppDir(@Nullable String appId) {
        // A null appId yields the "TT/app/" folder itself rather than one app's own folder.
        return new File(getRootPath(AppbrandContext.getInst().getApplicationContext()), "TT/app/" + (appId == null ? "" : appId));
    }

    /** The unzipped offline resources (guides, region data). */
    @NonNull
    public static File getOfflineZipDir(@NonNull Context context) {
        return new File(getRootPath(context), "TT/offline");
    }

    /** The folder of a base (JS SDK) version. */
    @NonNull
    public static String getVersionPath(long versionCode) {
        // For example code 1979006 gives ".../files/TT/base/1979006"; getVersionName reads that
        // last name back.
        return new File(getRootPath(AppbrandContext.getInst().getApplicationContext()), "TT/base/" + versionCode).getAbsolutePath();
    }

    /** The version text of a base version's folder. */
    @NonNull
    public static String getVersionName(@NonNull String versionPath) {
        try {
            // Only the last path segment is parsed; a folder name that is not a whole number, such
            // as "tmp", gives an empty string instead of throwing.
            return convertVersionCodeToStr(Long.parseLong(new File(versionPath).getName()));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** The code as a version of four parts. */
    @NonNull
    public static String convertVersionCodeToStr(long versionCode) {
        return convertVersionCode(versionCode, 4);
    }

    /** The code as a version of {@code parts} parts. */
    @NonNull
    public static String convertVersionCode(long versionCode, int parts) {
        StringBuilder text = new StringBuilder();
        long rest = versionCode;
        for (int i = parts - 1; i > 0; i--) {
            text.insert(0, "." + (rest % 100));
            rest /= 100;
        }
        return text.insert(0, rest).toString();
    }

    /** "1.97.90.6" -> "1.97.90". */
    @NonNull
    public static String toThreeVersionStr(@NonNull String fourPartVersion) {
        int last = fourPartVersion.lastIndexOf('.');
        // Only text with more than three dot-separated parts loses its last part; "1.97.90" comes
        // back as it is.
        return fourPartVersion.split("\\.").length > 3 && last > 0 ? fourPartVersion.substring(0, last) : fourPartVersion;
    }

    @NonNull
    public static String getApplicationName(@NonNull Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        // A null label yields an empty string rather than null.
        return label == null ? "" : label.toString();
    }
}
