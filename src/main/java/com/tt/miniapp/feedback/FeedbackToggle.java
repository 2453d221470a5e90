/*
 * An eagerly created singleton whose answer comes from DebugUtil.isDebug on every call, so it
 * follows that flag rather than caching it.
 */
package com.tt.miniapp.feedback;

import com.tt.miniapphost.util.DebugUtil;

/**
 * Whether the feedback logs are captured: in a debug build of the host.
 */
public final class FeedbackToggle {
    private static final FeedbackToggle INSTANCE = new FeedbackToggle();

    private FeedbackToggle() {
    }

    public static FeedbackToggle getInstance() {
        return INSTANCE;
    }

    public boolean isCaptureEnabled() {
        return DebugUtil.isDebug();
    }
}
