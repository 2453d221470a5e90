/*
 * Looks up the window of the host's current activity afresh on each call. disableRefresh sets
 * FLAG_KEEP_SCREEN_ON only when the flag is not already set. enableRefresh clears it only when
 * keptOnByHandler says this handler set it, so a flag set by other code is left alone.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Keeps the screen on while in fullscreen, and lets it go after, when it was this handler that
 * kept it on.
 */
public class PageScopedWindowHandler extends PageScopedHandler {
    private boolean keptOnByHandler;

    public PageScopedWindowHandler(ApiContext host) {
        super(host);
    }

    @Override
    public void disableRefresh() {
        Window window = window();
        if (window != null && (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            keptOnByHandler = true;
        }
    }

    @Override
    public void enableRefresh() {
        if (!keptOnByHandler) {
            return;
        }
        keptOnByHandler = false;
        Window window = window();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private Window window() {
        Activity activity = host.getCurrentActivity();
        // Null when the host has no current activity; both callers then leave the window
        // untouched.
        return activity != null ? activity.getWindow() : null;
    }
}
