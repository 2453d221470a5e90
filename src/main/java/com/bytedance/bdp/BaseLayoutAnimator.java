/*
 * Defines the one step a layout pass can ask for: an animation that carries a renderer element
 * from its current place to a new box.
 */
package com.bytedance.bdp;

import android.graphics.Rect;
import android.view.animation.Animation;

import androidx.annotation.Nullable;

import com.lynx.tasm.behavior.ui.LynxUI;

/**
 * Animates a renderer element to its new layout: createAnimation gives the animation from where
 * the element is now to the new position, size, paddings, margins, borders and bounds, or null
 * when nothing changes.
 */
public abstract class BaseLayoutAnimator {
    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    @Nullable
    abstract Animation createAnimation(LynxUI lynxUI, int x, int y, int width, int height, int paddingLeft, int paddingTop,
            int paddingRight, int paddingBottom, int marginLeft, int marginTop, int marginRight, int marginBottom,
            int borderLeft, int borderTop, int borderRight, int borderBottom, Rect bounds, float ratio);
}
