/*
 * Web-bridge handler for "moveToLocation" that moves a native map view and returns the outcome as
 * a JSON result string. The target comes from explicit latitude/longitude params or, when both are
 * absent, from the map's current device location. Each failure has its own code, and any exception
 * becomes code 207.
 */
package com.bytedance.bdp;

import android.location.Location;
import android.view.View;

import com.tt.frontendapiinterface.ApiCallResult;
import com.tt.frontendapiinterface.ApiErrorUtils;
import com.tt.miniapp.WebViewManager;
import com.tt.miniapp.component.nativeview.map.Map;
import com.tt.miniapp.permission.PermissionHelper;
import com.tt.miniapp.webbridge.WebBridgeHandler;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.util.CoordinateTransform;

import org.json.JSONObject;

public class MoveToLocationHandler extends WebBridgeHandler {

    @Override
    public String act() {
        // Without a render there is no native view manager to look the map up in, so the handler
        // fails early.
        if (render == null) {
            return ApiCallResult.Builder.createFail(getApiName()).appendExtraInfo("render is null").build().toString();
        }
        try {
            JSONObject json = new JSONObject(params);
            // A missing mapId defaults to 0, which is looked up like any other id.
            int mapId = json.optInt("mapId", 0);
            View view = render.getNativeViewManager().getView(mapId);
            // instanceof also rejects a null view, so an unknown id gets code 103.
            if (!(view instanceof Map)) {
                return ApiCallResult.Builder.createFailWithCode(
                        getApiName(), "invalid map id", 103).build().toString();
            }

            Map map = (Map) view;
            MapAsyncMoveTask.MapMoveBuilder moveParams = new MapAsyncMoveTask.MapMoveBuilder();
            // If either coordinate is present, this branch is taken and the absent one defaults to
            // 0. For example, only latitude "30" moves the map to (30, 0).
            if (json.has("latitude") || json.has("longitude")) {
                // Values are read as strings, so both "30.5" and the number 30.5 parse.
                // Non-numeric text throws NumberFormatException and gets code 104 or 105.
                String latitudeStr = json.optString("latitude", null);
                String longitudeStr = json.optString("longitude", null);
                if (latitudeStr == null) {
                    moveParams.setLatitude(0D);
                } else {
                    try {
                        double latitude = Double.parseDouble(latitudeStr);
                        // The latitude is paired with longitude 0, so only the latitude varies in
                        // the check.
                        if (!CoordinateTransform.isValidCoordinate(latitude, 0D)) {
                            return ApiCallResult.Builder.createFailWithCode(
                                    getApiName(), "invalid latitude", 104).toString();
                        }
                        moveParams.setLatitude(latitude);
                    } catch (NumberFormatException e) {
                        return ApiCallResult.Builder.createFailWithCode(
                                getApiName(), "invalid latitude", 104).toString();
                    }
                }
                if (longitudeStr == null) {
                    moveParams.setLongitude(0D);
                } else {
                    try {
                        double longitude = Double.parseDouble(longitudeStr);
                        // Same pattern for longitude, paired with latitude 0. Failures get code
                        // 105.
                        if (!CoordinateTransform.isValidCoordinate(0D, longitude)) {
                            return ApiCallResult.Builder.createFailWithCode(
                                    getApiName(), "invalid longitude", 105).toString();
                        }
                        moveParams.setLongitude(longitude);
                    } catch (NumberFormatException e) {
                        return ApiCallResult.Builder.createFailWithCode(
                                getApiName(), "invalid longitude", 105).toString();
                    }
                }
            } else {
                // With no coordinates, the device location is the target. That needs location
                // permission (109), show-location on the map (209) and a known location (208),
                // checked in that order.
                if (!PermissionHelper.isGranted(
                        PermissionHelper.PermissionConstants.BrandPermission.LOCATION, false)) {
                    return ApiCallResult.Builder.createFailWithCode(getApiName(), "no location permission", 109).build().toString();
                }
                if (!map.getMapContext().isShowLocation()) {
                    return ApiCallResult.Builder.createFailWithCode(getApiName(), "show-location is false", 209).build().toString();
                }
                Location location = map.getMyLocation();
                if (location == null) {
                    return ApiCallResult.Builder.createFailWithCode(getApiName(), "obtain location fail", 208).build().toString();
                }
                moveParams.setLatitude(location.getLatitude());
                moveParams.setLongitude(location.getLongitude());
            }
            map.getMapContext().moveToLocation(moveParams.build());
            return makeOkMsg();
        } catch (Throwable e) {
            AppBrandLogger.d("tma_MoveToLocationHandler", e);
            return ApiCallResult.Builder.createFailWithCode(getApiName(),
                    ApiErrorUtils.describe(e), 207).build().toString();
        }
    }

    /**
     * params is the raw JSON string that act parses later.
     */
    public MoveToLocationHandler(WebViewManager.WebBridgeConfig bridgeConfig, String params, int callBackId) {
        super(bridgeConfig, params, callBackId);
    }

    @Override
    public String getApiName() {
        return "moveToLocation";
    }

}
