/*
 * Fades a view by setting its alpha directly on each animation frame. The alpha moves linearly
 * from the start value to the end value as the interpolated time goes from 0 to 1.
 */
package com.bytedance.bdp;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ViewFadeAnimation extends Animation {
    private final float alphaDelta;
    private final float startAlpha;
    private final View targetView;

    protected ViewFadeAnimation(View view, float startAlpha2, float endAlpha) {
        this.targetView = view;
        this.startAlpha = startAlpha2;
        // The delta is stored once at construction so each frame needs only one multiply and one
        // add. For example, a start of 1 and an end of 0.25 give a delta of -0.75, so the alpha is
        // 0.625 at time 0.5.
        this.alphaDelta = endAlpha - startAlpha2;
    }

    @Override // android.view.animation.Animation
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        this.targetView.setAlpha(this.startAlpha + (this.alphaDelta * interpolatedTime));
    }

    @Override // android.view.animation.Animation
    public boolean willChangeBounds() {
        return false;
    }
}
