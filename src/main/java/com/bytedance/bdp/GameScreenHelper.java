/*
 * Measures the soft keyboard on every global layout as the gap between the decor view's height and
 * the bottom of its visible frame, and tells the listener only when that gap changes. Nothing is
 * reported until start attaches the observer. After release detaches the observer and drops the
 * listener, layouts are ignored.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.tt.miniapp.util.HostStateListener;

/**
 * Watches the game screen for the soft keyboard: each time the keyboard's height changes the
 * listener hears it, with the screen's orientation.
 */
public class GameScreenHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Activity activity;
    private HostStateListener listener;
    private View root;
    /**
     * -1 matches no real height, so the first layout always reports, even when the height is 0.
     */
    private int lastHeight = -1;

    public GameScreenHelper(Activity activity) {
        this.activity = activity;
    }

    public void setListener(HostStateListener listener) {
        this.listener = listener;
    }

    public void start() {
        root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void release() {
        if (root != null) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            root = null;
        }
        listener = null;
    }

    @Override
    public void onGlobalLayout() {
        if (root == null) {
            return;
        }
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // For example, a 2000 px view whose visible frame ends at 1200 gives 800; the value is
        // clamped at 0 when the frame reaches past the view.
        int keyboardHeight = Math.max(0, root.getHeight() - visible.bottom);
        if (keyboardHeight != lastHeight) {
            lastHeight = keyboardHeight;
            // Copied to a local so the null check and the call see the same listener.
            HostStateListener target = listener;
            if (target != null) {
                target.onStateChanged(keyboardHeight, activity.getResources().getConfiguration().orientation);
            }
        }
    }
}
