/*
 * Holds a guide's count, maximum count, and dismissed and visible flags, read-only here; nothing
 * in this class changes them from their initial 0 and false.
 */
package com.bytedance.bdp;

public class GuideState {
    private int count = 0;
    private boolean dismissed = false;
    private int maxCount = 0;
    private boolean visible = false;

    public int getCount() {
        return this.count;
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    public boolean isDismissed() {
        return this.dismissed;
    }

    public boolean isVisible() {
        return this.visible;
    }
}
