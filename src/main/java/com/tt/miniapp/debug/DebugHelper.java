/*
 * Adjusts an intent before a runtime page starts. It clears FLAG_ACTIVITY_NEW_TASK so the page
 * joins the current task, and adds the debug extra only while DebugConsole reports debug mode.
 */
package com.tt.miniapp.debug;

import android.app.Activity;
import android.content.Intent;

/**
 * Readies the intent of a runtime page opened from a mini app's activity: the page opens in that
 * activity's task, and in debug mode it is told so ("debug"), to show what only developers need.
 */
public final class DebugHelper {
    public static final String EXTRA_DEBUG = "debug";

    private DebugHelper() {
    }

    public static void prepareIntent(Activity activity, Intent intent) {
        intent.removeFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (DebugConsole.getInstance().isDebugMode()) {
            intent.putExtra(EXTRA_DEBUG, true);
        }
    }
}
