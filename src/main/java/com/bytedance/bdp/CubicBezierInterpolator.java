/*
 * Maps animation progress through a cubic Bézier easing curve whose endpoints are fixed at (0,0)
 * and (1,1) and whose two control points come from the constructor. For an input x,
 * getInterpolation first solves the curve's x-polynomial for the parameter t, then evaluates the
 * y-polynomial at that t.
 */
package com.bytedance.bdp;

import android.view.animation.Interpolator;

public class CubicBezierInterpolator implements Interpolator {
    private final float x1, y1, x2, y2;
    
    public CubicBezierInterpolator(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }
    
    @Override
    public float getInterpolation(float v) {
        // Inputs at or below 0 map to t 0, and inputs at or above 1 map to t 1, so the output is
        // pinned at both ends.
        float t = solveCurveX(v);
        return bezier(t, y1, y2);
    }
    
    // Finds t for the given x: Newton's method first, bisection as a fallback
    private float solveCurveX(float x) {
        float t = 0.0f;
        if (x <= 0.0f) {
            return 0.0f;
        } else if (x >= 1.0f) {
            return 1.0f;
        } else {
            t = x;
        }
        float epsilon = 0.0001f;
        int maxIterations = 8;
        float t0 = 0.0f;
        float t1 = 1.0f;
        float search = 0.0f;
        for (int i = 0; i < maxIterations; i++) {
            // The Newton step uses a forward-difference slope over epsilon rather than an analytic
            // derivative, while t0 and t1 record the bracket so bisection can resume from it.
            search = bezier(t, x1, x2);
            float diff = bezier(t + epsilon, x1, x2) - search;
            double slope = diff / epsilon;
            float error = search - x;
            if (Math.abs(error) < epsilon) {
                return t;
            }
            // A near-flat slope would make the Newton step huge, so control passes to bisection
            // instead.
            if (Math.abs(slope) < epsilon) {
                break;
            }
            if (search < x) {
                t0 = t;
            } else {
                t1 = t;
            }
            t = (float) (t - error / slope);
        }
        // Bisection runs up to eight halvings, moving from the last t toward whichever bracket end
        // lies on the far side of x. If the tolerance is still not met, the last t is returned as
        // it stands.
        for (int i = 0; i < maxIterations && Math.abs(search - x) > epsilon; i++) {
            if (search < x) {
                t0 = t;
                t = (t + t1) / 2.0f;
            } else {
                t1 = t;
                t = (t + t0) / 2.0f;
            }
            search = bezier(t, x1, x2);
        }
        return t;
    }
    
    /**
     * Evaluates one coordinate by de Casteljau's repeated lerps with p0 0 and p3 1. For t 0.5, p1
     * 0.25 and p2 0.75, the steps give 0.125, 0.5 and 0.875, then 0.3125 and 0.6875, and finally
     * 0.5.
     */
    private float bezier(float t, float p1, float p2) {
        if (t == 0 || t == 1) {
            return t;
        }
        float p0 = 0.0f;
        float p3 = 1.0f;
        float ab = lerp(p0, p1, t);
        float bc = lerp(p1, p2, t);
        float cd = lerp(p2, p3, t);
        float abc = lerp(ab, bc, t);
        float bcd = lerp(bc, cd, t);
        return lerp(abc, bcd, t);
    }
    
    private float lerp(float a, float b, float t) {
        return a + t * (b - a);
    }
}
