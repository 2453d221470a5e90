// Stand-in for the service kit's Analytics service: reports an event with its params.
package com.volcengine.onekit.service;

import org.json.JSONObject;

public interface Analytics {
    void onEventV3(String eventName, JSONObject params);
}
