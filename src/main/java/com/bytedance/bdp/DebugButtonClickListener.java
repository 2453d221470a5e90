/*
 * Toggles the shared debug console's visibility on every click.
 */
package com.bytedance.bdp;

import android.view.View;

/**
 * The debug button shows or hides the debug console.
 */
class DebugButtonClickListener implements View.OnClickListener {
    private final MiniGameActivity activity;

    DebugButtonClickListener(MiniGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DebugWebViewController.getInstance().toggleVisibility();
    }
}
