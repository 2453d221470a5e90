package com.tt.miniapp.monitor;

/**
 * Whether the performance report is running.
 */
public final class MonitorState {
    public static volatile boolean isReporting;

    private MonitorState() {
    }
}
