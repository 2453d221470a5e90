package com.tt.miniapp.component.game;

import android.view.animation.Animation;

/**
 * An animation a button plays when its style changes, and how long it lasts.
 */
public class ButtonAnimation {
    public final Animation animation;
    public final long duration;

    public ButtonAnimation(Animation animation, long duration) {
        this.animation = animation;
        this.duration = duration;
    }
}
