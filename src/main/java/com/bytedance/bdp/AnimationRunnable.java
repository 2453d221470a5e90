/*
 * Runnable that applies the owner's stored animation name to its UI and, if the UI has an
 * animation callback, marks that callback as not playing.
 */
package com.bytedance.bdp;

class AnimationRunnable implements Runnable {
    final LynxAnimationHelper owner;

    AnimationRunnable(LynxAnimationHelper owner) {
        this.owner = owner;
    }

    public void run() {
        owner.ui.setAnimation(owner.animationName);
        if (owner.ui.getAnimationCallback() != null) {
            owner.ui.getAnimationCallback().setPlaying(false);
        }
    }
}
