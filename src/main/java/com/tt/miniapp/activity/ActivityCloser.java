/*
 * A stateless singleton that finishes whatever activity AppbrandContext reports as current.
 */
package com.tt.miniapp.activity;

import android.app.Activity;

import com.tt.miniapphost.AppbrandContext;

/**
 * Closes the runtime's host activity that is in front; does nothing when none is.
 */
public final class ActivityCloser {
    private static final ActivityCloser INSTANCE = new ActivityCloser();

    private ActivityCloser() {
    }

    public static ActivityCloser getInstance() {
        return INSTANCE;
    }

    public void close() {
        Activity activity = AppbrandContext.getInst().getCurrentActivity();
        // An activity that is already finishing is left alone, so calling close twice finishes it
        // once.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
