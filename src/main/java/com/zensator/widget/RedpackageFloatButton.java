/*
 * A draggable floating button that follows the finger within the screen bounds, snaps to the
 * nearer left or right edge on release, and treats a release with little movement as a click. Its
 * position is kept in the static translationX and translationY fields, so each new instance
 * restores the last dragged position in init. Screen size is read once at construction, and the
 * view's own size is cached in onSizeChanged and onDraw so that drag clamping can use it.
 */
package com.zensator.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zensator.todo.base.BaseApplication;
import com.zensator.util.CommonUtilsKt;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class RedpackageFloatButton extends FrameLayout {

    private static final int FADE_OUT = 1;
    private static final int ANIMATION_DURATION = 110;
    private static final float ASSIST_TOUCH_VIEW_ALPHA_RATE = 0.6f;

    /**
     * 按钮大小，用于计算初始纵向位置
     */
    public static int sSize = CommonUtilsKt.dp2px(80);
    int xCorrection = 0;
    int yCorrection = 0;
    /**
     * 宽 高
     * 单位都是像素
     */
    private int width;
    private int height;
    private int screenWidth = 1024;
    private int screenHeight = 600;
    private float touchY;
    private float touchX;
    public static float translationX = 0;
    /**
     * Starts half the screen height above one button size, e.g. a 1920 px screen with a 240 px
     * button gives 720.
     */
    public static float translationY = QMUIDisplayHelper.getScreenHeight(BaseApplication.Companion.getInstance()) / 2 - sSize;
    /**
     * Maximum raw movement in pixels, on each axis, for a release to still count as a click.
     */
    private static final float TOLERANCE_RANGE = 18.0f;
    private float mTouchStartX;
    private float mTouchStartY;
    private long mTouchTime = 0;
 
    public RedpackageFloatButton(Context context) {
        super(context);
        init();
    }

    private void init() {
        setScreenHeight(QMUIDisplayHelper.getScreenHeight(BaseApplication.Companion.getInstance()));
        setScreenWidth(QMUIDisplayHelper.getScreenWidth(BaseApplication.Companion.getInstance()));
        // Deferred to the message queue so the shared position is applied after construction
        // finishes.
        post(() -> {
            setTranslationX(translationX);
            setTranslationY(translationY);
        });
    }

    public RedpackageFloatButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
 
        width = getWidth();
        height = getHeight();

    }
 
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
 
        width = w;
        height = h;

    }
 
    @Override
    public boolean onTouchEvent(MotionEvent event) {
 
        float newX;
        float newY;
 
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setAlpha(0.5f);
                clearAnimation();

                // Finger offset inside the view, subtracted while moving so the view does not jump
                // to put its corner under the finger.
                touchX = event.getX();
                touchY = event.getY();

                mTouchStartX = event.getRawX();
                mTouchStartY = event.getRawY();

                mTouchTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: raw x 500, touchX 40, correction 0 gives 460; with width 200 and screen
                // 600 that is clamped to 400.
                newY = event.getRawY() - touchY - yCorrection;
                newX = event.getRawX() - touchX - xCorrection;
                if (newX < 0) {
                    newX = 0;
                } else if (newX + width > screenWidth) {
                    newX = screenWidth - width;
                }
                if (newY < 0) {
                    newY = 0;
                } else if (newY + height > screenHeight) {
                    newY = screenHeight - height;
                }
                setY(newY);
                setX(newX);
 
                // Saved to the statics so a later instance starts from here.
                translationX = newX;
                translationY = newY;
 
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setAlpha(1);
                // 松手后吸附到离得更近的屏幕左右边缘
                float screenCenter = screenWidth / 2;
                float viewXCenter = getX() + this.width / 2f;
                if (viewXCenter > screenCenter) {
                    newX = screenWidth - width;
                    ObjectAnimator.ofFloat(this, "translationX", getX(), newX).setDuration(250).start();
                    // The final edge is stored, not an intermediate animated value.
                    translationX = newX;
                } else {
                    newX = 0;
                    ObjectAnimator.ofFloat(this, "translationX", getX(), newX).setDuration(250).start();
                    translationX = newX;
                }
                touchX = 0;
                touchY = 0;

                float touchEndX = event.getRawX();
                float touchEndY = event.getRawY();
                // Both axes must stay under the tolerance, e.g. a move of 10 and 5 px clicks.
                if (Math.abs(touchEndX - mTouchStartX) < TOLERANCE_RANGE && Math.abs(touchEndY - mTouchStartY) < TOLERANCE_RANGE) {
                    performClick();
                }
                break;
            default:
                // Handled actions return true so the view keeps receiving the rest of the gesture.
                return super.onTouchEvent(event);
        }
        return true;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    @SuppressLint("HandlerLeak")
    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /**
     * Subtracted from raw coordinates while dragging and 0 by default.
     */
    public void setxCorrection(int xCorrection) {
        this.xCorrection = xCorrection;
    }

    public void setyCorrection(int yCorrection) {
        this.yCorrection = yCorrection;
    }

}
