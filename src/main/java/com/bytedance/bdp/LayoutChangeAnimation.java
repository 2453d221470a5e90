/*
 * An Android view Animation that, on each frame, moves the element's position and size linearly
 * from the values captured at construction to the target layout. It hands them, with the fixed box
 * values and bounds, to the LynxUI. The start values are read from the view when the animation is
 * built, so building it early and starting it later makes it begin from the older place.
 */
package com.bytedance.bdp;

import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.lynx.tasm.behavior.ui.LynxUI;

/**
 * Moves and resizes a renderer element from its present place and size to the new layout, step by
 * step; paddings, margins, borders and bounds take their new values at once.
 */
class LayoutChangeAnimation extends Animation {
    private final LynxUI lynxUI;
    private final float startX;
    private final float startY;
    private final int startWidth;
    private final int startHeight;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    /**
     * Padding, margin and border, four each in left, top, right, bottom order, at indices 0–3, 4–7
     * and 8–11.
     */
    private final int[] boxes;
    private final Rect bounds;

    LayoutChangeAnimation(LynxUI lynxUI, int x, int y, int width, int height, int paddingLeft, int paddingTop,
                          int paddingRight, int paddingBottom, int marginLeft, int marginTop, int marginRight,
                          int marginBottom, int borderLeft, int borderTop, int borderRight, int borderBottom, Rect bounds) {
        this.lynxUI = lynxUI;
        View view = lynxUI.h0();
        this.startX = view.getX();
        this.startY = view.getY();
        this.startWidth = view.getWidth();
        this.startHeight = view.getHeight();
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.boxes = new int[]{paddingLeft, paddingTop, paddingRight, paddingBottom, marginLeft, marginTop, marginRight,
                marginBottom, borderLeft, borderTop, borderRight, borderBottom};
        this.bounds = bounds;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // A linear blend per frame: startX 40, x 100 and time 0.5 give 70; Math.round turns the
        // float into whole pixels.
        int left = Math.round(startX + (x - startX) * interpolatedTime);
        int top = Math.round(startY + (y - startY) * interpolatedTime);
        int w = Math.round(startWidth + (width - startWidth) * interpolatedTime);
        int h = Math.round(startHeight + (height - startHeight) * interpolatedTime);
        lynxUI.a(left, top, w, h, boxes[0], boxes[1], boxes[2], boxes[3], boxes[4], boxes[5], boxes[6], boxes[7],
                boxes[8], boxes[9], boxes[10], boxes[11], bounds);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
