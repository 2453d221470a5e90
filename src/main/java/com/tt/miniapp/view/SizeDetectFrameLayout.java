/*
 * Reports its own new width and height to one optional listener whenever layout gives the frame a
 * different size.
 */
package com.tt.miniapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A frame that tells a listener when its size changes (the window resized: rotation, the
 * keyboard, split screen).
 */
public class SizeDetectFrameLayout extends FrameLayout {
    public interface WindowSizeListener {
        void onWindowSizeChanged(int width, int height);
    }

    @Nullable
    private WindowSizeListener windowSizeListener;

    public SizeDetectFrameLayout(Context context) {
        super(context);
    }

    public SizeDetectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWindowSizeListener(@Nullable WindowSizeListener windowSizeListener) {
        this.windowSizeListener = windowSizeListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only real changes are reported, and the first layout counts because oldw and oldh are
        // then 0. Example: rotating from 1080 x 1920 to 1920 x 1080 reports 1920 and 1080.
        if (windowSizeListener != null && (w != oldw || h != oldh)) {
            windowSizeListener.onWindowSizeChanged(w, h);
        }
    }
}
