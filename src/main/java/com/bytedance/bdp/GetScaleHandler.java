/*
 * Web bridge handler for "getScale". It finds the native map view whose id is given in the JSON
 * arguments and returns that map's current scale, or a failure result, as a JSON string.
 */
package com.bytedance.bdp;

import android.view.View;

import com.tt.frontendapiinterface.ApiCallResult;
import com.tt.miniapp.WebViewManager;
import com.tt.miniapp.component.nativeview.map.Map;
import com.tt.miniapp.webbridge.WebBridgeHandler;
import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONObject;

public class GetScaleHandler extends WebBridgeHandler {
    @Override
    public String getApiName() {
        return "getScale";
    }

    @Override
    public String act() {
        if (this.render == null) {
            return ApiCallResult.Builder.createFail(getApiName()).appendExtraInfo("render is null").build().toString();
        }
        try {
            // optInt turns a missing or non-numeric mapId into 0, which then goes through the same
            // lookup.
            int optInt = new JSONObject(this.args).optInt("mapId");
            View view = this.render.getNativeViewManager().getView(optInt);
            // A null view and any view that is not a map both fail with code 103.
            if (!(view instanceof Map)) {
                return ApiCallResult.Builder.buildFailResult("getScale", "invalid map id", 103).toString();
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("scale", ((Map) view).getMapContext().getScale());
            return ApiCallResult.Builder.createOk(getApiName()).responseData(jSONObject).build().toString();
        } catch (Throwable th) {
            AppBrandLogger.d("tma_GetScaleHandler", th);
            return BdpCommonUtils.buildErrorResult("getScale", th, 207);
        }
    }

    public GetScaleHandler(WebViewManager.WebBridgeConfig webBridgeConfig, String str, int i) {
        super(webBridgeConfig, str, i);
    }
}
