/*
 * Web bridge handler for the insertCamera API that places camera insertion behind two permission
 * checks. act first needs a current activity. It then asks PermissionHelper for the app-level
 * camera permission and, once that is allowed, asks PermissionsManager for the Android CAMERA
 * permission. An InsertCameraTask with a fresh view id is posted only after both checks succeed,
 * and each failure is reported to the web view as an insertCamera result JSON.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.view.View;

import com.tt.miniapp.WebViewManager;
import com.tt.miniapp.permission.PermissionHelper;
import com.tt.miniapp.permission.PermissionsManager;
import com.tt.miniapp.webbridge.WebBridgeHandler;
import com.tt.miniapphost.AppbrandContext;

import java.util.HashSet;
import java.util.LinkedHashMap;

public class InsertCameraHandler extends WebBridgeHandler {

    public InsertCameraHandler(WebViewManager.WebBridgeConfig iWebBridgeConfig, String str, int i) {
        super(iWebBridgeConfig, str, i);
    }

    @Override
    public String act() {
        Activity activity = AppbrandContext.getInst().getCurrentActivity();
        // Without a current activity there is nothing to request permissions against, so error
        // code 101 is sent and act returns at once.
        if (activity == null) {
            sendToWebView(BdpCommonUtils.buildApiResultJson("insertCamera","activity is null", 101));
            return "";
        }

        HashSet asset = new HashSet<>();
        asset.add(PermissionHelper.PermissionConstants.CAMERA);

        PermissionHelper.requestPermissions(activity, asset, new LinkedHashMap<>(), new IndexedNameListener() {
            @Override
            public void onAdded(LinkedHashMap<Integer, String> map) {
                //deny
                sendToWebView(BdpCommonUtils.buildApiResultJson("insertCamera","auth deny", 104));
            }

            @Override
            public void onRemoved(LinkedHashMap<Integer, String> map) {
                //allow
                HashSet<String> permissions = new HashSet<>();
                permissions.add("android.permission.CAMERA");
                // The app-level grant is not enough on its own because the system permission must
                // also be granted; a system denial is reported with the same 104 code as an
                // app-level denial.
                PermissionsManager.getInstance().requestSystemPermissions(activity, permissions, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        //auth success
                        int viewId = View.generateViewId();
                        // The task carries the generated id and is posted through
                        // AppbrandContext.mainHandler rather than run inside the permission
                        // callback.
                        AppbrandContext.mainHandler.post(new InsertCameraTask(InsertCameraHandler.this, viewId));
                    }

                    @Override
                    public void onDenied(String s) {
                        //auth fail
                        sendToWebView(BdpCommonUtils.buildApiResultJson("insertCamera","system auth deny", 104));
                    }
                });
            }
        }, null);

        // The result goes out later through sendToWebView, so nothing is returned here.
        return "";
    }

    @Override
    public String getApiName() {
        return "insertCamera";
    }

    WebViewManager.Render getRender() { return render; }

    String getParams() { return params; }
}
