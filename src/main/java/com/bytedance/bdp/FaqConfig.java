/*
 * Holds FAQ task settings: a polling period in milliseconds, an item id and a retry delay. The
 * defaults stay in place when no JSON is given.
 */
package com.bytedance.bdp;

import org.json.JSONObject;

public class FaqConfig {
    public volatile long pollingPeriod = 30 * 1000;
    public volatile long faqItemId = 23151;
    public long retryDelay = 3 * 1000;

    public FaqConfig(JSONObject jo) {
        if (jo == null) {
            return;
        }
        // The JSON value is in seconds, so 45 becomes 45000 ms, and a missing field falls back to
        // 30 seconds. retryDelay is not read from JSON and stays at 3000 ms.
        pollingPeriod = jo.optLong("task_polling_period", 30) * 1000L;
        faqItemId = jo.optLong("faq_item_id", 23151L);
    }
}
