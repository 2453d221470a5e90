/*
 * Wraps one floating game view. handleTouchEvent filters the touches the host passes in against
 * three switches, while setFocus and the corner methods change the root view directly. The corner
 * radii live in one array that setCornerRadius fills and update turns into the view's outline.
 */
package com.bytedance.bdp;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;

/**
 * A mini game shown in a floating view over the host: its root view, whether it takes gestures,
 * scrolls and intercepts touches, whether it has focus, and the rounding of its corners. The
 * FloatingViewManager keeps the sessions and passes its switches on to them.
 */
public class MiniGameSession {
    @NonNull
    public final View rootView;
    private boolean gestureEnabled = true;
    private boolean scrollEnabled = true;
    private boolean interceptEnabled;
    private boolean focus;
    /**
     * Corner order is top left, top right, bottom right, bottom left; all four stay zero until
     * set.
     */
    private final float[] radii = new float[4];

    public MiniGameSession(@NonNull View rootView) {
        this.rootView = rootView;
    }

    public void setGestureEnabled(boolean enabled) {
        gestureEnabled = enabled;
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
        // Besides dropping move events in handleTouchEvent, this also turns off nested scrolling
        // on the view itself.
        rootView.setNestedScrollingEnabled(enabled);
    }

    public void setInterceptEnabled(boolean enabled) {
        interceptEnabled = enabled;
    }

    /** A focused session takes key input; an unfocused one leaves it to the host. */
    public void setFocus(boolean focus) {
        this.focus = focus;
        rootView.setFocusable(focus);
        rootView.setFocusableInTouchMode(focus);
        if (focus) {
            rootView.requestFocus();
        } else {
            rootView.clearFocus();
        }
    }

    public boolean hasFocus() {
        return focus;
    }

    /** Rounds the corners: top left, top right, bottom right, bottom left, in pixels. */
    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii[0] = topLeft;
        radii[1] = topRight;
        radii[2] = bottomRight;
        radii[3] = bottomLeft;
        update();
    }

    /** The same as setCornerRadius; all zeros gives square corners. */
    public void setBounds(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        setCornerRadius(topLeft, topRight, bottomRight, bottomLeft);
    }

    /** Applies the corner rounding to the root view again, e.g. after it changed size. */
    public void update() {
        // Any positive radius turns clipping on; when all four are zero, clipping goes off and the
        // view uses its background's outline again.
        boolean rounded = radii[0] > 0 || radii[1] > 0 || radii[2] > 0 || radii[3] > 0;
        rootView.setClipToOutline(rounded);
        rootView.setOutlineProvider(!rounded ? ViewOutlineProvider.BACKGROUND : new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Path path = new Path();
                // addRoundRect takes an x and a y radius for each corner, so each radius is
                // repeated: radii 8,8,0,0 become 8,8,8,8,0,0,0,0, which rounds only the top
                // corners. The array is read when the outline is built, so the current radii
                // apply.
                path.addRoundRect(new RectF(0, 0, view.getWidth(), view.getHeight()),
                        new float[]{radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]},
                        Path.Direction.CW);
                outline.setConvexPath(path);
            }
        });
        // Makes the view ask its provider for the outline again, so the new radii take effect.
        rootView.invalidateOutline();
    }

    /**
     * A touch the host passes on. Without gestures only taps reach the game; with interception on
     * the session keeps the event even when the game did not use it.
     */
    public boolean handleTouchEvent(@NonNull MotionEvent event) {
        // With gestures off, a multi-touch event never reaches the view; whether the host treats
        // it as consumed depends only on interception.
        if (!gestureEnabled && event.getPointerCount() > 1) {
            return interceptEnabled;
        }
        // Move events are dropped the same way while scrolling is off, so drags do nothing but
        // taps still arrive.
        if (!scrollEnabled && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return interceptEnabled;
        }
        boolean used = rootView.dispatchTouchEvent(event);
        return used || interceptEnabled;
    }
}
