/*
 * Eases animation progress along a cubic Bézier curve fixed at (0,0) and (1,1), with the two
 * control points given to the constructor. getInterpolation inverts the x polynomial to find the
 * curve parameter whose x equals the input, then returns the y polynomial at that parameter; both
 * polynomials are evaluated by cubicBezier.
 */
package com.bytedance.bdp;

import android.view.animation.Interpolator;

public class CubicBezierInterpolator2 implements Interpolator {
    private final float x1, y1, x2, y2;

    public CubicBezierInterpolator2(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public float getInterpolation(float t) {
        if (t <= 0) {
            return 0;
        }
        if (t >= 1) {
            return 1;
        }
        // Newton's method first, bisection as a fallback, to find the curve parameter for x == t
        float x = t;
        float upperT = 1;
        float lowerT = 0;
        float currentT = 0;
        // x is the curve parameter being refined and currentT the x-coordinate sampled at it; each
        // Newton step also narrows the lowerT..upperT bracket that the bisection below uses.
        for (int i = 0; i < 8; i++) {
            currentT = sampleCurveX(x);
            double derivative = (sampleCurveX(x + 0.0001f) - currentT) / 0.0001f;
            float diff = currentT - t;
            if (Math.abs(diff) < 0.0001f) {
                return cubicBezier(x, y1, y2);
            }
            // A near-flat slope would make the Newton step huge, so the search falls back to
            // bisection.
            if (Math.abs(derivative) < 0.0001f) {
                break;
            }
            if (currentT < t) {
                lowerT = x;
            } else {
                upperT = x;
            }
            x -= diff / derivative;
        }

        // At most 8 halvings, stopping once the sampled x is within 0.0001 of t.
        for (int i = 0; Math.abs(currentT - t) > 0.0001f && i < 8; i++) {
            if (currentT < t) {
                lowerT = x;
                x = (upperT + x) / 2;
            } else {
                upperT = x;
                x = (lowerT + x) / 2;
            }
            currentT = sampleCurveX(x);
        }
        return cubicBezier(x, y1, y2);
    }

    private float sampleCurveX(float x) {
        return cubicBezier(x, x1, x2);
    }

    /**
     * De Casteljau form of a cubic with control values 0, a, b, 1; for a = b = 0.5 and t = 0.5 the
     * lerps give 0.25, 0.5, 0.75, then 0.375 and 0.625, then 0.5.
     */
    private float cubicBezier(float t, float a, float b) {
        if (t == 0 || t == 1) {
            return t;
        }
        float start = lerp(0, a, t);
        float middle = lerp(a, b, t);
        float end = lerp(b, 1, t);
        start = lerp(start, middle, t);
        end = lerp(middle, end, t);
        float point = lerp(start, end, t);
        return point;
    }

    private float lerp(float start, float end, float t) {
        return start + t * (end - start);
    }
}
