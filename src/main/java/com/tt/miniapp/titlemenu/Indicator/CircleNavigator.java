/*
 * Draws one dot per page in a row centred in the view. The dot at currentIndex gets selectedColor
 * and the others get normalColor. Any change of count, colours or size rebuilds circlePoints in
 * layoutPoints and redraws, and onDraw only paints that list. onPageSelected greys the old dot at
 * once and starts a 200 ms normal-to-selected colour animation whose listeners are given this
 * view. onDetach cancels that animation.
 */
package com.tt.miniapp.titlemenu.Indicator;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of dots, one a page, the current page's dot in the selected colour; the colour moves to
 * a newly selected page with a short fade.
 */
public class CircleNavigator extends View implements IndicatorNavigator {
    /** One dot: its centre and colour. */
    static class CirclePoint {
        float x;
        float y;
        int color;
    }

    /**
     * Rebuilt whole on every layoutPoints, so a colour set on a point lasts only until the next
     * relayout, which paints currentIndex's dot selectedColor directly.
     */
    final List<CirclePoint> circlePoints = new ArrayList<>();
    int currentIndex;
    int normalColor = 0x33000000;
    int selectedColor = 0x99000000;
    private int circleCount;
    private final float radius;
    private final float spacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;

    public CircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
    }

    public void setCircleCount(int count) {
        circleCount = count;
        // Keeps the selection inside the new count: with 3 dots an index of 5 becomes 2, and a
        // count of 0 gives max(0, -1) = 0.
        currentIndex = Math.max(0, Math.min(currentIndex, count - 1));
        layoutPoints();
    }

    public void setColors(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        layoutPoints();
    }

    private void layoutPoints() {
        circlePoints.clear();
        // Row width, for example at density 2 (radius 6, spacing 16): 3 dots take 3 * 12 + 2 * 16
        // = 68 px, so in a 200 px view the centres are at 72, 100 and 128.
        float total = circleCount * radius * 2 + Math.max(0, circleCount - 1) * spacing;
        // Before layout the width and height are 0, so the points are off-centre until
        // onSizeChanged places them again.
        float startX = (getWidth() - total) / 2 + radius;
        for (int i = 0; i < circleCount; i++) {
            CirclePoint point = new CirclePoint();
            point.x = startX + i * (radius * 2 + spacing);
            point.y = getHeight() / 2f;
            point.color = i == currentIndex ? selectedColor : normalColor;
            circlePoints.add(point);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutPoints();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (CirclePoint point : circlePoints) {
            paint.setColor(point.color);
            canvas.drawCircle(point.x, point.y, radius, paint);
        }
    }

    @Override
    public void init() {
        layoutPoints();
    }

    @Override
    public void onDetach() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Positions out of range, any position while there are no dots, and the current page
        // change nothing.
        if (position < 0 || position >= circlePoints.size() || position == currentIndex) {
            return;
        }
        circlePoints.get(currentIndex).color = normalColor;
        currentIndex = position;
        // Only the newest animation runs when pages change quickly.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofObject(new ArgbEvaluator(), normalColor, selectedColor);
        animator.setDuration(200);
        animator.addUpdateListener(new CircleAnimationUpdateListener(this));
        animator.addListener(new ColorRestoreListener(this));
        animator.start();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
