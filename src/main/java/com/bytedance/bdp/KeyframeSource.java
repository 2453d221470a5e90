/*
 * Holds only the nested callback type, which reports by name when an animation ends.
 */
package com.bytedance.bdp;

/**
 * A keyframe animation of a Lynx element (its keyframes are ordered with
 * {@link KeyframeFractionComparator}). Whoever waits for one of its animations to end registers an
 * {@link AnimationEndCallback}.
 */
public interface KeyframeSource {

    interface AnimationEndCallback {
        /** The named animation has ended. */
        void onAnimationEnd(String animationName);
    }
}
