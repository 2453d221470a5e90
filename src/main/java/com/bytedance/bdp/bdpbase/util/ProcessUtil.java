/*
 * Finds the current process's name: on API 28 and later from Application.getProcessName, and
 * before that by matching this process's pid against the ActivityManager's list of running app
 * processes. isMainProcess compares that name with the package name.
 */
package com.bytedance.bdp.bdpbase.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * Which process the code runs in.
 */
public final class ProcessUtil {
    private ProcessUtil() {
    }

    /** The name of this process; null when the system does not tell. */
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                // If the own pid is not in the list, the loop ends and the method falls through to
                // null.
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /** True in the app's main process (named as the package). */
    public static boolean isMainProcess(Context context) {
        String name = getProcessName(context);
        // A null name counts as the main process, so main-process work still runs when the name is
        // unknown. A process "a.b:x" under package "a.b" gives false.
        return name == null || name.equals(context.getPackageName());
    }
}
