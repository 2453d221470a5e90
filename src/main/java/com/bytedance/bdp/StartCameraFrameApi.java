/*
 * Handles the startCameraFrame web bridge call. It needs a current activity and asks for the
 * app-level camera permission, then the system camera permission. Only after both does it parse
 * the arguments and start frame delivery on the camera view, passing this handler. act always
 * returns an empty string. Failures and denials are reported through invokeCallback.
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

public class StartCameraFrameApi extends WebBridgeHandler {
    public StartCameraFrameApi(WebViewManager.WebBridgeConfig manager, String arg, int callbackId) {
        super(manager, arg, callbackId);
    }

    @Override
    public String act() {
        final Activity activity = AppbrandContext.getInst().getCurrentActivity();
        // Without an activity no permission can be requested, so the call fails at once with code
        // 101.
        if (activity == null) {
            invokeCallback(ApiResultUtil.buildApiResultJson(getApiName(), "activity is null", 101));
            return "";
        }
        HashSet permissions = new HashSet<>();
        permissions.add(PermissionHelper.PermissionConstants.CAMERA);
        // onAdded is treated as an app-level denial, and onRemoved as approval that moves on to
        // the system permission request.
        IndexedNameListener appPermissionListener = new IndexedNameListener() {
            @Override
            public void onAdded(LinkedHashMap<Integer, String> rejected) {
                invokeCallback(ApiResultUtil.buildApiResultJson("insertCamera", "auth deny", 104));
            }

            @Override
            public void onRemoved(LinkedHashMap<Integer, String> granted) {
                // Only the Android camera permission is requested from the system.
                HashSet<String> systemPermission = new HashSet<>();
                systemPermission.add("android.permission.CAMERA");
                // 此处不需要申请 sdcard 权限
                PermissionsManager.getInstance().requestSystemPermissions(activity, systemPermission, new PermissionsResultAction() {
                    @Override
                    public void onDenied(String noAuthorizedPermission) {
                        // A system denial uses the same code 104 as an app denial, and the message
                        // tells them apart.
                        invokeCallback(ApiResultUtil.buildApiResultJson("startCameraFrame", "system auth deny", 104));
                    }

                    @Override
                    public void onGranted() {
                        try {
                            JSONObject jsObj = new JSONObject(args);
                            // A missing cameraId yields the default -1 and fails with code 102.
                            // For example, args of {} give -1.
                            int cameraId = jsObj.optInt("cameraId", -1);
                            if (cameraId == -1) {
                                invokeCallback(ApiResultUtil.buildApiResultJson(getApiName(), "invalid camera id", 102));
                                return;
                            }
                            // A view of another type throws ClassCastException. Any exception in
                            // this block, including a JSON parse failure, is reported with code
                            // 2101.
                            Camera cameraView = (Camera) render.getNativeViewManager().getView(cameraId);
                            cameraView.startCameraFrame(StartCameraFrameApi.this);
                        } catch (Exception e) {
                            invokeCallback(ApiResultUtil.buildErrorResultJson(getApiName(), e, 2101));
                        }
                    }
                });
            }
        };

        // The listener drives every later result, so act returns an empty string whatever the
        // permission outcome.
        PermissionHelper.requestPermissions(activity, permissions, new LinkedHashMap<>(), appPermissionListener, null);
        return "";
    }

    @Override
    public String getApiName() {
        return "startCameraFrame";
    }
}
