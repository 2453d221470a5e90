/*
 * Static facade with a private constructor: getBaseBundleVersion returns BaseBundleManager's local
 * version as it is, with no caching of its own.
 */
package com.bytedance.bdp;

/**
 * The base (JS SDK) version the runtime has: the latest one unpacked (0 when none).
 */
public final class BundleVersionUtil {
    private BundleVersionUtil() {
    }

    public static long getBaseBundleVersion() {
        return BaseBundleManager.getLocalVersion();
    }
}
