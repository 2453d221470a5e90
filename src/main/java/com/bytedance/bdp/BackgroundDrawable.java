/*
 * A Drawable whose draw paints nothing and whose opacity is always transparent; it only records an
 * alpha and the context and font size it was built with, so a view can hold it as a background
 * layer.
 */
package com.bytedance.bdp;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An element's own background, placed under the view's earlier background. It keeps the style
 * context and font size its lengths are resolved with; with no colour or layer set it draws nothing.
 */
public class BackgroundDrawable extends Drawable {
    private final com.lynx.tasm.behavior.k context;
    private final float fontSize;
    /**
     * Starts at 255, the top of Drawable's 0–255 alpha range; getAlpha returns whatever setAlpha
     * last stored.
     */
    private int alpha = 255;

    public BackgroundDrawable(com.lynx.tasm.behavior.k context, float fontSize) {
        this.context = context;
        this.fontSize = fontSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Reported as TRANSPARENT, so whatever lies under this drawable is still drawn.
        return PixelFormat.TRANSPARENT;
    }
}
