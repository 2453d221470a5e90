/*
 * Hands out one process-wide channel that routes host calls into the shared CrossProcessService.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import com.tt.miniapphost.process.base.CrossProcessChannel;

/** Gives the channel to the host process; with host and mini apps in one process it calls the host's handlers directly. */
public final class CrossProcessManager {
    private static final CrossProcessManager INSTANCE = new CrossProcessManager();
    private final CrossProcessService service = new CrossProcessService();

    private CrossProcessManager() {
    }

    public static CrossProcessManager getInstance() {
        return INSTANCE;
    }

    @Nullable
    public CrossProcessChannel getChannel() {
        // Binds a new channel to the one service on each call; it never returns null.
        return service::callHostProcessSync;
    }
}
