/*
 * Writes each announced version change to the runtime log at info level. Nothing else is told of
 * the change.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.AppBrandLogger;

/**
 * Announces a change of the base (JS SDK) version; apps run in the host process here, so the change
 * is only written to the runtime log.
 */
public final class VersionChangeNotifier {
    private VersionChangeNotifier() {
    }

    public static void notifyChanged(VersionChangeEvents event) {
        AppBrandLogger.i("tma_VersionChangeNotifier", "version changed", event);
    }
}
