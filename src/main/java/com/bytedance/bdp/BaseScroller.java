/*
 * Holds the state shared by keyboard-avoiding scrollers. A subclass's computeScrollDelta decides
 * each shift, using measureSpace to see how much room is left and resetScroll to return to a given
 * shift.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * Keeps a view clear of what covers the bottom of the window (the soft keyboard): given the
 * window's visible frame, a subclass works out how far the view must shift; shifts are negative
 * (upwards) and summed in scrollOffset so they can be undone.
 */
public abstract class BaseScroller {
    protected final Context context;
    /** The room, in pixels, the view needs below it inside the visible frame. */
    protected int coverHeight = 120;
    /** The shift applied so far. */
    protected int scrollOffset;
    protected LifecycleListener lifecycleListener;

    public BaseScroller(Context context) {
        this.context = context;
    }

    /** The shift to apply to v for the visible frame originalRect. */
    protected abstract int computeScrollDelta(View v, Rect originalRect);

    /**
     * The room left between the bottom of v and the bottom of the window's visible frame, when that
     * frame is visibleHeight high (both on screen).
     */
    protected int measureSpace(View v, int visibleHeight) {
        Rect frame = new Rect();
        v.getWindowVisibleDisplayFrame(frame);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Uses screen coordinates throughout: with frame.top 0, visibleHeight 1200, a view top at
        // 1000 and height 150, the room is 1200 - 1150 = 50. A negative result means the view
        // reaches below the frame.
        return frame.top + visibleHeight - (location[1] + v.getHeight());
    }

    /** Moves the shift back to target: returns the change and records target as the shift. */
    protected int resetScroll(View v, Rect originalRect, int target) {
        // Works from the recorded shift only; for example, a shift of -300 reset to 0 returns 300
        // and records 0.
        int delta = target - this.scrollOffset;
        this.scrollOffset = target;
        return delta;
    }

    public interface LifecycleListener {
        void onClose();

        void onScroll();

        void onHeightChanged();
    }
}
