/*
 * A web bridge handler for updateCamera. It checks cameraId in the JSON args, then schedules a
 * native view update with the full args.
 */
package com.bytedance.bdp;

import com.tt.miniapp.WebViewManager;
import com.tt.miniapp.webbridge.WebBridgeHandler;

import org.json.JSONObject;

public class UpdateCameraBridge extends WebBridgeHandler {
    public UpdateCameraBridge(WebViewManager.WebBridgeConfig config, String jscallback, int callbackID) {
        super(config, jscallback, callbackID);
    }

    @Override
    public String act() {
        try {
            final int cameraId = new JSONObject(this.args).optInt("cameraId", -1);
            // A missing cameraId reads as -1 and returns error 102 without scheduling anything.
            if (cameraId == -1) {
                return BdpCommonUtils.buildApiResultJson("updateCamera", "invalid camera id", 102);
            }
            // cameraId is final so the runnable can capture it. updateView receives the whole args
            // string and this handler.
            ThreadUtils2.execute(new Runnable() {
                @Override
                public void run() {
                    UpdateCameraBridge.this.render.getNativeViewManager().updateView(cameraId, UpdateCameraBridge.this.args, UpdateCameraBridge.this);
                }
            }, true);
        } catch (Exception e) {
            // Malformed args JSON lands here as error 2101.
            return BdpCommonUtils.buildErrorResultJson("updateCamera", e, 2101);
        }
        return "";
    }

    @Override
    public String getApiName() {
        return "updateCamera";
    }
}
