/*
 * Static helper with no state that asks BaseBundleManager for its update version, passing the
 * runtime's application context.
 */
package com.tt.miniapphost;

import com.bytedance.bdp.BaseBundleManager;

/** The version of the base (JS SDK) the runtime runs on. */
public final class TmaVersionUtils {
    private TmaVersionUtils() {
    }

    public static String getTmaVersion() {
        return BaseBundleManager.getInstance().getUpdateVersion(AppbrandContext.getInst().getApplicationContext());
    }
}
