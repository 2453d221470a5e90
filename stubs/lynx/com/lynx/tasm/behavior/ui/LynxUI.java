// Stand-in for the renderer's LynxUI: one element's UI and its Android view. The plain renderer
// keeps the view, the element's layout box and its place in the UI tree; styles, events and
// animations are not interpreted.
package com.lynx.tasm.behavior.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import com.lynx.tasm.behavior.LynxContext;

public abstract class LynxUI<T extends View> {
    private final LynxContext context;
    private final T view;
    private final Rect bound = new Rect();
    private int width;
    private int height;
    UIGroup<?> parent;

    public LynxUI(LynxContext context) {
        this.context = context;
        this.view = context == null ? null : createView(context);
    }

    protected abstract T createView(Context context);

    /** The element's view. */
    public T h0() {
        return view;
    }

    /** The page context. */
    public LynxContext x() {
        return context;
    }

    /** The parent UI. */
    public UIGroup<?> E() {
        return parent;
    }

    /** Width in pixels. */
    public int T() {
        return width;
    }

    /** Height in pixels. */
    public int s() {
        return height;
    }

    /** Font size in pixels (the platform's default text size). */
    public float r() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                (context != null ? context.getResources() : android.content.res.Resources.getSystem()).getDisplayMetrics());
    }

    /** The layout bound. */
    public Rect m() {
        return bound;
    }

    /** Lays the element out: position, size, paddings, margins, borders and bound. */
    public void a(int left, int top, int width, int height, int paddingLeft, int paddingTop, int paddingRight,
            int paddingBottom, int marginLeft, int marginTop, int marginRight, int marginBottom, int borderLeft,
            int borderTop, int borderRight, int borderBottom, Rect bound) {
        this.width = width;
        this.height = height;
        if (bound != null && bound != this.bound) {
            this.bound.set(bound);
        }
        if (view != null) {
            view.layout(left, top, left + width, top + height);
        }
    }

    /** Elevation in pixels. */
    public void g(int z) {
        if (view != null) {
            view.setTranslationZ(z);
        }
    }

    /** The running keyframe animations; the plain renderer runs none. */
    public KeyframeManager g0() {
        return null;
    }

    public void setAnimation(String animation) {
    }

    public void c(String value) {
    }

    public void d(String value) {
    }

    public void e(String value) {
    }

    public void f(String value) {
    }

    /** Detaches the element; the plain renderer has nothing to tear down. */
    public void a(Object detachCallback) {
    }

    public static class KeyframeManager {
        public void c(boolean paused) {
        }

        public void setPlaying(boolean playing) {
        }
    }

    /** The running keyframe animations under their plain name; none here. */
    public KeyframeManager getAnimationCallback() {
        return g0();
    }
}
