/*
 * A web bridge handler for stopCameraFrame. It reads cameraId from the JSON args, looks up that
 * native view and asks it to stop frames, passing this handler along.
 */
package com.bytedance.bdp;

import com.tt.miniapp.WebViewManager;
import com.tt.miniapp.component.nativeview.camera.Camera;
import com.tt.miniapp.webbridge.WebBridgeHandler;

import org.json.JSONObject;

public class StopCameraFrameBridge extends WebBridgeHandler {
    public StopCameraFrameBridge(WebViewManager.WebBridgeConfig config, String jscallback, int callbackID) {
        super(config, jscallback, callbackID);
    }

    @Override
    public String act() {
        try {
            int cameraId = new JSONObject(this.args).optInt("cameraId", -1);
            // A missing cameraId defaults to -1 and returns error 102 before any lookup.
            if (cameraId == -1) {
                return BdpCommonUtils.buildApiResultJson("stopCameraFrame", "invalid camera id", 102);
            }

            // A null view, or a view that is not a Camera, throws here and is reported as error
            // 2101, as are malformed args.
            Camera camera = (Camera) this.render.getNativeViewManager().getView(cameraId);
            camera.stopCameraFrame(this);
        } catch (Exception e) {
            return BdpCommonUtils.buildErrorResultJson("stopCameraFrame", e, 2101);
        }
        return "";
    }

    @Override
    public String getApiName() {
        return "stopCameraFrame";
    }
}
