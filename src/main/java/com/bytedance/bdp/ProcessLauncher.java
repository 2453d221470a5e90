/*
 * Describes where a launch runs but starts nothing: startProcess only logs the target process
 * name, the current process name and the preload flag. ProcessInfo pairs a process name with the
 * Activity class, and LaunchCallback lets a launch report its ProcessInfo.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.tt.miniapphost.AppBrandLogger;

/**
 * Where an app launch runs: the process (named) and the host activity shown in it. This build
 * runs every app in the host's own process, so starting the process means only that it is there.
 */
public final class ProcessLauncher {
    private static final String TAG = "ProcessLauncher";

    private ProcessLauncher() {
    }

    /** The process an app runs in and the host activity that shows it there. */
    public static class ProcessInfo {
        @NonNull
        public final String processName;
        @NonNull
        public final Class<? extends Activity> activityClass;

        public ProcessInfo(@NonNull String processName, @NonNull Class<? extends Activity> activityClass) {
            this.processName = processName;
            this.activityClass = activityClass;
        }
    }

    /** A launch under way: tells where it runs. */
    public interface LaunchCallback {
        @NonNull
        ProcessInfo getProcessInfo();
    }

    /** Makes sure the app's process runs; {@code preload} when it is started ahead of its launch. */
    public static void startProcess(@NonNull Context context, @NonNull ProcessInfo processInfo, boolean preload) {
        // Application.getProcessName() is a static framework call available from API level 28.
        String current = android.app.Application.getProcessName();
        // Nothing is started or checked here, so the call behaves the same whether or not the two
        // names match.
        AppBrandLogger.i(TAG, "startProcess", processInfo.processName, "current", current, "preload", preload);
    }
}
