/*
 * Stands in for media editing where no editor is present, so each call ends at once with a fixed
 * answer.
 */
package com.bytedance.bdp;

/**
 * The media editor this build has: none. It runs no tasks, supports no kind of edit and answers
 * every edit with -1000 (no editor).
 */
class DefaultResolveCapability implements ResolveCapability {
    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isSupported(int index) {
        return false;
    }

    @Override
    public int resolve(ResolveContext ctxt, ErrorCallback3 cb) {
        // The callback is optional, and the same -1000 is also returned, so a caller without a
        // callback still sees the failure.
        if (cb != null) {
            cb.onError(-1000, "no media editor");
        }
        return -1000;
    }

    @Override
    public boolean cancel(int taskId) {
        return false;
    }
}
