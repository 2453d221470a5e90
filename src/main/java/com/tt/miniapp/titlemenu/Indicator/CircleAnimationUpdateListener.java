/*
 * Writes each frame of a color animation into the circle at the navigator's currentIndex and
 * redraws; the animated value must be an Integer color, or the cast fails.
 */
package com.tt.miniapp.titlemenu.Indicator;

import android.animation.ValueAnimator;

class CircleAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircleNavigator navigator;

    CircleAnimationUpdateListener(CircleNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int color = (int) animation.getAnimatedValue();
        navigator.circlePoints.get(navigator.currentIndex).color = color;
        navigator.invalidate();
    }
}
