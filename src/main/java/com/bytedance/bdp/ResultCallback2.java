/*
 * Callback that receives a result as an int type, a message and JSON data.
 */
package com.bytedance.bdp;

import org.json.JSONObject;

public interface ResultCallback2 {

    void onResult(int type, String message, JSONObject data);

}
