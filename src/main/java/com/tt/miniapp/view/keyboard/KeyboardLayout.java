/*
 * Judges whether the soft keyboard is up by comparing the window's visible frame with the root
 * view's height.
 */
package com.tt.miniapp.view.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.tt.miniapp.view.SizeDetectFrameLayout;

/**
 * A game's root: knows whether the soft keyboard covers part of it (the visible part of the
 * window is much shorter than the layout).
 */
public class KeyboardLayout extends SizeDetectFrameLayout {
    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isKeyboardShown() {
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        int height = getRootView().getHeight();
        // The keyboard counts as shown when more than 15% of the root lies below the visible
        // frame. Example: a 2000 px root with the visible bottom at 1400 hides 600 px, more than
        // 300, so true. A zero height gives false.
        return height > 0 && height - visible.bottom > height * 0.15f;
    }
}
