/*
 * Declares no members of its own; its nested Listener gets each change as a type string and an
 * event time.
 */
package com.bytedance.bdp;

/**
 * Observer of a device state change (such as a screenshot taken by the user).
 */
public interface StateObserver {
    interface Listener {
        /**
         * @param type      what changed
         * @param eventTime when it happened, in milliseconds
         */
        void onStateChanged(String type, long eventTime);
    }
}
