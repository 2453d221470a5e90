/*
 * Last step of the media permission flow: it reports the system permission decision through the
 * owning PermissionCallback. Each branch first reports the auth alert result, only when the
 * permission was not already granted, and then answers the responder.
 */
package com.bytedance.bdp;

import com.tt.miniapp.permission.PermissionHelper;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.util.ResourceUtil;

class PermissionResultCallback extends PermissionsResultAction {
    final PermissionCallback callback;

    PermissionResultCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDenied(String permission) {
        if (!this.callback.alreadyGranted) {
            BdpCommonUtils.reportAuthAlertFailed(PermissionHelper.getPermissionName(this.callback.permissionConstant.permissionId), "system_reject");
        }
        this.callback.responder.onResponse(false);
    }

    @Override
    public void onGranted() {
        if (!this.callback.alreadyGranted) {
            BdpCommonUtils.reportAuthAlertSuccess(PermissionHelper.getPermissionName(this.callback.permissionConstant.permissionId));
        }
        // Only the granted answer is guarded: an exception thrown by the responder is logged at
        // debug level and does not propagate.
        try {
            this.callback.responder.onResponse(true);
        } catch (Exception e) {
            AppBrandLogger.d("tma_MediaLoaderImpl", "initMediaRequestCallback(" + this.callback.permissionConstant.name + "):" + e);
        }
    }
}
