/*
 * Animation listener that acts only when an animation ends, handing keyboard cleanup for the
 * MiniGameActivity to AppbrandContext.mainHandler; the start and repeat callbacks do nothing.
 */
package com.bytedance.bdp;

import android.view.animation.Animation;

import com.tt.miniapphost.AppbrandContext;

class AnimationEndListener implements Animation.AnimationListener {

    final MiniGameActivity activity;

    AnimationEndListener(MiniGameActivity miniGameActivity) {
        this.activity = miniGameActivity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        AppbrandContext.mainHandler.post(new Runnable() {

            @Override
            public void run() {
                // The flag is cleared before hideKeyboardInput is called, so that call already
                // sees keyboardHideAnimating as false.
                AnimationEndListener.this.activity.keyboardHideAnimating = false;
                AnimationEndListener.this.activity.hideKeyboardInput();
            }
        });
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }
}
