/*
 * Draws three dots in a row and animates them. Each dot has a resting colour, a current colour
 * that onDraw paints, and a pair of colours it fades through. f runs one animator that sweeps from
 * 0 to 3 every 900 ms and gives each dot its third of the cycle; g cancels it and copies the
 * resting colours back. The radius, and so the measured size, follows the scale set by b and the
 * screen density.
 */
package com.tt.miniapp.view.loading;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Three dots that light up in turn while something loads. Each dot has its resting colour and
 * the colours it passes through when lit; b(scale) sizes the dots, f() starts and g() stops.
 */
public class NewLoadingView extends View {
    private final int[] orgColors = {0xFFE6E6E6, 0xFFE6E6E6, 0xFFE6E6E6};
    private final int[][] animColors = {{0xFFE6E6E6, 0xFFCACACA}, {0xFFE6E6E6, 0xFFCACACA}, {0xFFE6E6E6, 0xFFCACACA}};
    /**
     * The colours actually drawn. The animator and setOrgColor write them; onDraw only reads them.
     */
    private final int[] colors = {0xFFE6E6E6, 0xFFE6E6E6, 0xFFE6E6E6};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double scale = 1.0;
    @Nullable
    private ValueAnimator animator;

    public NewLoadingView(Context context) {
        super(context);
    }

    public NewLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sizes the dots by the scale (1.0 the normal size). */
    public void b(double scale) {
        this.scale = scale;
        requestLayout();
    }

    public void setLoadingPoint1OrgColor(int color) {
        setOrgColor(0, color);
    }

    public void setLoadingPoint2OrgColor(int color) {
        setOrgColor(1, color);
    }

    public void setLoadingPoint3OrgColor(int color) {
        setOrgColor(2, color);
    }

    public void setLoadingPoint1AnimColor(int[] colors) {
        animColors[0] = colors;
    }

    public void setLoadingPoint2AnimColor(int[] colors) {
        animColors[1] = colors;
    }

    public void setLoadingPoint3AnimColor(int[] colors) {
        animColors[2] = colors;
    }

    private void setOrgColor(int index, int color) {
        orgColors[index] = color;
        colors[index] = color;
        invalidate();
    }

    private float radius() {
        // 4 dp times the scale. At scale 1 and density 2, a dot's radius is 8 px.
        return (float) (4 * scale * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float r = radius();
        // Three dots of 2r plus two gaps of 2r make the view 10r wide and 2r high. With r = 8 that
        // is 80 x 16 px, unless the parent's measure spec limits it.
        setMeasuredDimension(resolveSize((int) (r * 2 * 3 + r * 2 * 2), widthMeasureSpec), resolveSize((int) (r * 2), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = radius();
        for (int i = 0; i < 3; i++) {
            paint.setColor(colors[i]);
            // Centres sit at r, 5r and 9r, so the last dot ends exactly at 10r, the measured
            // width.
            canvas.drawCircle(r + i * r * 4, getHeight() / 2f, r, paint);
        }
    }

    /** Starts the dots. */
    public void f() {
        // Cancels any running animator first, so repeated starts never leave two animators writing
        // the colours.
        g();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 3f);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        ArgbEvaluator evaluator = new ArgbEvaluator();
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            for (int i = 0; i < 3; i++) {
                // Dot i is lit while the value is in [i, i+1). Example: at 1.25, dot 1 has phase
                // 0.25 and fraction 0.5, so it shows the colour halfway between its pair; dots 0
                // and 2 rest.
                float phase = value - i;
                int[] anim = animColors[i];
                // The fraction rises from 0 to 1 over the first half of the dot's turn and falls
                // back to 0 over the second half. A colour array with fewer than two entries keeps
                // the dot at rest.
                colors[i] = phase >= 0 && phase < 1 && anim.length >= 2
                        ? (int) evaluator.evaluate(phase < 0.5f ? phase * 2 : (1 - phase) * 2, anim[0], anim[1])
                        : orgColors[i];
            }
            invalidate();
        });
        this.animator = animator;
        animator.start();
    }

    /** Stops the dots at their resting colours. */
    public void g() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Puts every dot back to its resting colour, even when no animator was running.
        System.arraycopy(orgColors, 0, colors, 0, 3);
        invalidate();
    }
}
