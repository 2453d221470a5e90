/*
 * Closes the page when a touch that starts within 24 dp of the left edge ends far enough to the
 * right. Only down, up and cancel are read, and every other event goes on to the views unchanged.
 */
package com.tt.miniapp.view.swipeback;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.fragment.app.FragmentActivity;

/**
 * A page the user closes by swiping right from the screen's left edge.
 */
public class SwipeBackActivity extends FragmentActivity {
    /**
     * -1 means no edge touch is being followed. A down away from the edge or a cancel sets it back
     * to this.
     */
    private float downX = -1;
    private float downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 24 dp in pixels, e.g. 72 px at density 3.
        float edge = 24 * getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX() <= edge ? ev.getX() : -1;
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (downX >= 0) {
                    float dx = ev.getX() - downX;
                    float dy = Math.abs(ev.getY() - downY);
                    downX = -1;
                    // The drag must be longer than a third of the window's width, longer than its
                    // vertical drift, and longer than the touch slop. For example, in a window
                    // 1080 px wide, a down at x 20 and an up at x 420 give dx 400 > 360, so the
                    // page finishes and the up never reaches the views.
                    if (dx > getWindow().getDecorView().getWidth() / 3f && dy < dx
                            && dx > ViewConfiguration.get(this).getScaledTouchSlop()) {
                        finish();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                downX = -1;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
