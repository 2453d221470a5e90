/*
 * Marks the launch as having reached the meta_ready stage through the shared tracker; it can be
 * called only from within this package.
 */
package com.bytedance.bdp;

/**
 * The game's meta (its app info) arrived: the launch stage says so.
 */
final class MetaReadyHandler {
    private MetaReadyHandler() {
    }

    static void onMetaReady() {
        LaunchStateTracker.getInstance().setStage("meta_ready");
    }
}
