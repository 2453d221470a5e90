/*
 * Comparator that sorts Keyframe objects by ascending fraction; the constructor argument is not
 * stored.
 */
package com.bytedance.bdp;

import android.animation.Keyframe;

import java.util.Comparator;

class KeyframeFractionComparator implements Comparator {
    KeyframeFractionComparator(KeyframeSource keyframeSource) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        Keyframe keyframe = (Keyframe) obj;
        Keyframe keyframe2 = (Keyframe) obj2;
        // Truncated after scaling by 100, so fractions under 0.01 apart compare equal: 0.505
        // versus 0.5 gives 0.
        return (int) ((keyframe.getFraction() - keyframe2.getFraction()) * 100.0f);
    }
}
