/*
 * Handles the setCameraZoom bridge call: it checks for a current activity, then passes the camera
 * permission through the app-level check and then the Android system check, and only after both
 * succeed applies the requested zoom to the camera view. Every outcome reaches the caller through
 * invokeCallback, asynchronously; act itself only returns an empty string.
 */
package com.bytedance.bdp;

import android.app.Activity;

import com.tt.miniapp.WebViewManager;
import com.tt.miniapp.component.nativeview.camera.Camera;
import com.tt.miniapp.permission.PermissionHelper;
import com.tt.miniapp.permission.PermissionsManager;
import com.tt.miniapp.webbridge.WebBridgeHandler;
import com.tt.miniapphost.AppbrandContext;

import java.util.HashSet;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public class SetCameraZoomHandler extends WebBridgeHandler {
    public SetCameraZoomHandler(WebViewManager.Render render, String params, int callbackId) {
        super(render, params, callbackId);
    }

    @Override
    public String act() {
        Activity activity = AppbrandContext.getInst().getCurrentActivity();
        // Without an activity no permission prompt can be shown, so the call fails at once with
        // code 101.
        if (activity == null) {
            invokeCallback(ApiResultUtil.buildApiResultJson("setCameraZoom", "activity is null", 101));
            return "";
        }
        HashSet hashSet = new HashSet();
        hashSet.add(PermissionHelper.PermissionConstants.CAMERA);
        PermissionHelper.requestPermissions(activity, hashSet, new LinkedHashMap(), new IndexedNameListener() {

            @Override
            public void onAdded(LinkedHashMap<Integer, String> linkedHashMap) {
                // App-level permission refused: reports code 104 and never asks the system.
                SetCameraZoomHandler.this.invokeCallback(ApiResultUtil.buildApiResultJson("insertCamera", "auth deny", 104));
            }

            @Override
            public void onRemoved(LinkedHashMap<Integer, String> linkedHashMap) {
                HashSet<String> hashSet = new HashSet<>();
                hashSet.add("android.permission.CAMERA");
                // App-level permission passed: the Android runtime CAMERA permission must also be
                // granted before the parameters are read.
                PermissionsManager.getInstance().requestSystemPermissions(activity, hashSet, new PermissionsResultAction() {

                    @Override
                    public void onDenied(String permission) {
                        SetCameraZoomHandler.this.invokeCallback(ApiResultUtil.buildApiResultJson("insertCamera", "system auth deny", 104));
                    }

                    @Override
                    public void onGranted() {
                        try {
                            JSONObject jsonObject = new JSONObject(SetCameraZoomHandler.this.params);
                            // A missing or non-numeric cameraId falls back to -1, which is
                            // reported as error 102.
                            int optInt = jsonObject.optInt("cameraId", -1);
                            String error = null;
                            if (optInt == -1) {
                                error = ApiResultUtil.buildApiResultJson("setCameraZoom", "invalid camera id", 102);
                            } else if (!(jsonObject.opt("zoom") instanceof Number)) {
                                error = ApiResultUtil.buildApiResultJson("setCameraZoom", "invalid zoom", 108);
                            } else {
                                float zoom = (float) jsonObject.optDouble("zoom", 1.0d);
                                // If the id names no view, or a view that is not a Camera, the
                                // resulting exception is caught below and reported as 2101.
                                Camera camera = (Camera) SetCameraZoomHandler.this.renderView.getNativeViewManager().getView(optInt);
                                float maxZoom = camera.getMaxZoom();
                                // keep the zoom between 1 and the camera's maximum
                                if (zoom > maxZoom) {
                                    zoom = maxZoom;
                                } else if (zoom < 1.0f) {
                                    zoom = 1.0f;
                                }
                                // No callback is sent here; this handler is passed to the camera,
                                // which is left to report the result.
                                camera.setZoom(zoom, SetCameraZoomHandler.this);
                                return;
                            }
                            SetCameraZoomHandler.this.invokeCallback(error);
                        } catch (Exception e) {
                            SetCameraZoomHandler.this.invokeCallback(ApiResultUtil.buildErrorResultJson("setCameraZoom", e, 2101));
                        }
                    }
                });
            }
        }, null);
        return "";
    }

    @Override
    public String getApiName() {
        return "setCameraZoom";
    }
}
