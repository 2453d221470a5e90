/*
 * A process-wide flag made volatile, so a write on one thread is seen by reads on other threads
 * without a lock; it holds only the last value passed to setLaunching.
 */
package com.tt.miniapp;

/**
 * Whether a game is still launching (from its start until it has loaded).
 */
public final class GameLaunchState {
    private static volatile boolean launching;

    private GameLaunchState() {
    }

    public static boolean isLaunching() {
        return launching;
    }

    public static void setLaunching(boolean launching) {
        GameLaunchState.launching = launching;
    }
}
