/*
 * Static helper around the event hub's log listener. reset sets that listener to null.
 */
package com.bytedance.bdp.appbase.base.event;

import com.bytedance.bdp.EventHub;

/**
 * Who looks at the events as they are sent.
 */
public final class EventInterceptor {
    private EventInterceptor() {
    }

    /** Nobody looks at the events any more. */
    public static void reset() {
        EventHub.setLogListener(null);
    }
}
