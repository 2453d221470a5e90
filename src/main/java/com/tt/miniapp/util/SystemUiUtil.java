/*
 * Hides or shows the status and navigation bars on a view by adding or clearing one fixed set of
 * system UI flags. Any other flags the view already carries stay as they were.
 */
package com.tt.miniapp.util;

import android.view.View;

/**
 * Shows or hides the status and navigation bars over a view (hidden: immersive fullscreen, a
 * swipe shows them for a moment).
 */
public final class SystemUiUtil {
    private static final int HIDDEN_FLAGS = View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

    private SystemUiUtil() {
    }

    public static void setSystemUiVisible(View rootView, boolean visible) {
        int flags = rootView.getSystemUiVisibility();
        // Example: with flags 0 and visible false, the view gets exactly HIDDEN_FLAGS. A later
        // call with visible true clears only those bits, so a flag set elsewhere survives both
        // calls.
        rootView.setSystemUiVisibility(visible ? flags & ~HIDDEN_FLAGS : flags | HIDDEN_FLAGS);
    }
}
