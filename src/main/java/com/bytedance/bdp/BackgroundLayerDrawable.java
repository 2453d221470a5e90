/*
 * Keeps a nullable clip path and an alpha for subclasses to draw with; changing either calls
 * invalidateSelf so the view holding the drawable redraws.
 */
package com.bytedance.bdp;

import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * One layer of a view's background (a gradient, ...): drawn into the view's bounds, or into the
 * path of its rounded border when one is set.
 */
public abstract class BackgroundLayerDrawable extends Drawable {
    @Nullable
    private Path path;
    private int alpha = 255;

    @Nullable
    public Path getPath() {
        return path;
    }

    public void setPath(@Nullable Path path) {
        this.path = path;
        invalidateSelf();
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
        // Always TRANSLUCENT, so the framework never treats a layer as fully covering what lies
        // beneath it.
        return PixelFormat.TRANSLUCENT;
    }
}
