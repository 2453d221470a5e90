/*
 * Web bridge handler for the "systemLog" API. It reads a tag and a data object from the JSON
 * arguments, hands the data to a SystemLogTask on the default thread pool, and sends an event
 * named by the tag with the data merged in.
 */
package com.bytedance.bdp;

import com.tt.miniapp.WebViewManager;
import com.tt.miniapp.webbridge.WebBridgeHandler;
import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONObject;

public class SystemLogHandler extends WebBridgeHandler {
    @Override
    public String getApiName() {
        return "systemLog";
    }

    public SystemLogHandler(WebViewManager.WebBridgeConfig webBridgeConfig, String args, int callbackId) {
        super(webBridgeConfig, args, callbackId);
    }

    /**
     * Returns an empty string whether or not the call succeeds; a parse or send failure is only
     * logged. A missing tag becomes "", and missing or non-object data becomes null.
     */
    @Override
    public String act() {
        try {
            JSONObject jSONObject = new JSONObject(this.params);
            String tag = jSONObject.optString("tag");
            JSONObject data = jSONObject.optJSONObject("data");
            ThreadUtils2.execute(new SystemLogTask(this, data), ThreadPools.getDefault(), true);
            new EventBuilder2(tag).merge(data).send();
            return "";
        } catch (Exception e) {
            AppBrandLogger.logError("SystemLogHandler", "", e);
            return "";
        }
    }
}
