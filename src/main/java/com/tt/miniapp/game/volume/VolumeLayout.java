/*
 * A LinearLayout volume panel that offers each touch to an optional listener before normal
 * dispatch, caps its own width at maxWidth, and consumes touches while it is shown. Consuming them
 * keeps taps on the panel from reaching the surrounding container, whose touch handling hides the
 * panel.
 */
package com.tt.miniapp.game.volume;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tt.miniapphost.AppBrandLogger;

public class VolumeLayout extends LinearLayout {


    /**
     * Stays 0 until setMaxWidth is called. onSizeChanged clamps to it, so it must be set before
     * the panel is first sized.
     */
    private int maxWidth;


    private InterceptTouchListener interceptTouchListener;


    public interface InterceptTouchListener {
        /**
         * @return true to swallow the touch event
         */
        boolean interceptTouch(MotionEvent event);
    }


    public VolumeLayout(Context context) {
        super(context);
    }

    public VolumeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VolumeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setInterceptTouchListener(InterceptTouchListener interceptTouchListener) {
        this.interceptTouchListener = interceptTouchListener;
    }


    public void setMaxWidth(int width) {
        maxWidth = width;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        InterceptTouchListener interceptTouchListener = this.interceptTouchListener;
        if (null != interceptTouchListener) {
            // A true result swallows the event before any child sees it, for example while the
            // panel is animating.
            boolean handing = interceptTouchListener.interceptTouch(ev);
            if (handing) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change that exceeds maxWidth is corrected. Example: w = 900 with maxWidth
        // 600 sets the layout width to 600, and the following pass at 600 equals width and stops.
        int width = Math.min(w, maxWidth);
        boolean widthChanged = w != oldw;
        if (widthChanged && w != width) {
            // 强制刷新一次布局
            getLayoutParams().width = width;
            // The layout request is posted so it runs after the current layout pass instead of
            // inside it.
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
            AppBrandLogger.info("_Volume_Panel.Layout", "onSizeChanged force w=", width, isInLayout());
        }
        AppBrandLogger.info("_Volume_Panel.Layout", "onSizeChanged:", w);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isShown();
    }
}
