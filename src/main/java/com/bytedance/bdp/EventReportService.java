/*
 * The host service the runtime's plain and ad analytics events are handed to.
 */
package com.bytedance.bdp;

import org.json.JSONObject;

/**
 * Sends the runtime's analytics events to the host's event log.
 */
public interface EventReportService extends BaseService {
    void reportEvent(String event, JSONObject params);

    void reportAdEvent(String category, String tag, String label, long value, long extValue, JSONObject extJson);
}
