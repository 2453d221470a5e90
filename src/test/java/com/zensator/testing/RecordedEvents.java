/*
 * A Robolectric shadow of MobclickAgent that replaces only onEvent with an attributes map,
 * recording each event instead of sending it. EVENTS is static and grows across tests unless a
 * test clears it.
 */
package com.zensator.testing;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The analytics SDK's event entry as a test sees it: each event the app sends, with its
 * attributes, in order.
 */
@Implements(MobclickAgent.class)
public class RecordedEvents {
    public static final List<Map<String, String>> EVENTS = new ArrayList<>();

    @Implementation
    protected static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        // Attributes are copied in their iteration order, and the id is added last under "event",
        // overwriting any attribute with that name.
        Map<String, String> event = new LinkedHashMap<>(attributes);
        event.put("event", eventId);
        EVENTS.add(event);
    }
}
