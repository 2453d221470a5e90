/*
 * Collects an event a native element raises: the tag and name are fixed when the event is made,
 * and the detail values are put into a hash map afterwards.
 */
package com.bytedance.bdp;

import java.util.HashMap;
import java.util.Map;

/**
 * An event a native element sends to its page: the element's tag, the event's name and the
 * values of its "detail" object, added one by one.
 */
public class DetailEvent {
    private final int tag;
    private final String eventName;
    private final Map<String, Object> details = new HashMap<>();

    public DetailEvent(int tag, String eventName) {
        this.tag = tag;
        this.eventName = eventName;
    }

    /**
     * Adding a key again replaces its earlier value.
     */
    public void addDetail(String key, Object value) {
        details.put(key, value);
    }
}
