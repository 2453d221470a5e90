/*
 * Keeps one process-wide, static list of BdpApp openers, seeded with a SchemaOpener when the class
 * loads.
 */
package com.tt.miniapphost.bdp;

import com.bytedance.bdp.BdpApp;
import com.tt.miniapp.SchemaOpener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The kinds of app this runtime opens, where the platform (Bdp) looks for them: mini apps and
 * games through SchemaOpener; others (cards) are added at init.
 */
public final class BdpPluginManager {
    /**
     * Copy-on-write, so callers can iterate the list while entries are added at init without a
     * ConcurrentModificationException.
     */
    private static final List<BdpApp> BDP_APPS = new CopyOnWriteArrayList<>();

    static {
        BDP_APPS.add(new SchemaOpener());
    }

    private BdpPluginManager() {
    }

    public static List<BdpApp> getBdpApps() {
        // Returns the live list and not a copy, so whatever a caller adds is seen by every later
        // caller.
        return BDP_APPS;
    }
}
