/*
 * Host hook that receives named events with JSON parameters, such as those EventUploader forwards.
 */
package com.bytedance.bdp.bdpplatform.g;

import org.json.JSONObject;

public interface EventListener {
    /**
     * 通用事件监听
     */
    void onEvent(String event, JSONObject params);
}
