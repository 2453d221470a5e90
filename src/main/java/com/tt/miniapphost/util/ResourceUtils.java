/*
 * Reads a string resource through the application context held by AppbrandContext, so it works
 * where no Context is passed in.
 */
package com.tt.miniapphost.util;

import androidx.annotation.StringRes;

import com.tt.miniapphost.AppbrandContext;

/**
 * The host's resources, without a context at hand.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static String getString(@StringRes int resId) {
        return AppbrandContext.getInst().getApplicationContext().getString(resId);
    }
}
