/*
 * One-method listener that receives an API name, its raw parameter string and a JSON data object.
 */
package com.bytedance.bdp.appbase.callback;

import org.json.JSONObject;

public interface EventCallback {
  void onEvent(String apiName, String params, JSONObject data);
}
