// Stand-in for the growth SDK's AssertUtils: checks of the host's config. A missing parameter
// (null, or a failed condition passed as true) throws; a helper check only logs an error.
package com.bytedance.pangrowthsdk.base;

import android.util.Log;

public final class AssertUtils {
    private static final String TAG = "AssertUtils";

    private AssertUtils() {
    }

    public static void assertParams(Object param, String msg) {
        if (param == null) {
            throw new IllegalArgumentException(msg);
        }
    }

    public static void assertParams(boolean failed, String msg) {
        if (failed) {
            throw new IllegalArgumentException(msg);
        }
    }

    public static void assertHelper(boolean failed, String msg) {
        if (failed) {
            Log.e(TAG, msg);
        }
    }
}
