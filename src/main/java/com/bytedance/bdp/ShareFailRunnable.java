/*
 * run reads the current context only when it executes, so the toast goes over whatever is on
 * screen at that moment, shown for 2000 ms with the "fail" type.
 */
package com.bytedance.bdp;

import android.content.Context;

import com.tt.miniapphost.AppbrandContext;

/**
 * Tells the user a share failed: the text shows as a toast over the running app.
 */
class ShareFailRunnable implements Runnable {
    final BaseShareHandler handler;
    final String text;

    ShareFailRunnable(BaseShareHandler handler, String text) {
        this.handler = handler;
        this.text = text;
    }

    @Override
    public void run() {
        Context context = AppbrandContext.getInst().getCurrentContext();
        // With no current context nothing is shown, and the failure passes silently.
        if (context != null) {
            ToastHelper.showToast(context, text, 2000L, "fail");
        }
    }
}
