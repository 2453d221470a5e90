/*
 * Caches the host's version name in a volatile field after the first successful package lookup;
 * concurrent first calls may each do the lookup.
 */
package com.tt.miniapphost;

import android.content.Context;
import android.content.pm.PackageInfo;

/** What the mini app runtime tells about the host app it runs in. */
public final class HostInfoUtil {
    private static volatile String hostVersion;

    private HostInfoUtil() {
    }

    /** The host app's version name; empty when the package cannot be read. */
    public static String getHostVersion() {
        String version = hostVersion;
        if (version != null) {
            return version;
        }
        Context context = AppbrandContext.getInst().getApplicationContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A missing versionName is cached as "", so it is not looked up again. A failed
            // lookup, including one before init, is not cached and is retried on the next call.
            version = info.versionName != null ? info.versionName : "";
        } catch (Exception e) {
            AppBrandLogger.e("HostInfoUtil", "getHostVersion", e);
            return "";
        }
        hostVersion = version;
        return version;
    }
}
