/*
 * When a color animation ends, resets every circle to the normal color and the current circle to
 * the selected color, then redraws, so no partly animated color remains.
 */
package com.tt.miniapp.titlemenu.Indicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.tt.miniapphost.AppbrandContext;

class ColorRestoreListener extends AnimatorListenerAdapter {
    final CircleNavigator navigator;

    ColorRestoreListener(CircleNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The reset is posted to the main handler, so it runs on that handler's thread after this
        // end callback returns.
        AppbrandContext.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < navigator.circlePoints.size(); i++) {
                    navigator.circlePoints.get(i).color = navigator.normalColor;
                }
                navigator.circlePoints.get(navigator.currentIndex).color = navigator.selectedColor;
                navigator.invalidate();
            }
        });
    }

}
