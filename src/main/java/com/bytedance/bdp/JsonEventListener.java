package com.bytedance.bdp;

import org.json.JSONObject;

/**
 * json 格式 事件回调 监听器
 */
public interface JsonEventListener {
  /**
   * Takes an event code and its JSON payload.
   */
  void onEvent(String eventCode, JSONObject event);
}
