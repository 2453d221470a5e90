/*
 * Handles the outcome of the in-app permission step started by MediaLoaderImpl. onAdded reports an
 * auth alert failure tagged "mp_reject" and answers the responder with false. onRemoved goes on to
 * request the Android system permission and passes this object to a PermissionResultCallback,
 * which reads its fields.
 */
package com.bytedance.bdp;

import com.he.MediaLoader;
import com.tt.miniapp.permission.PermissionHelper;
import com.tt.miniapp.permission.PermissionsManager;

import java.util.HashSet;
import java.util.LinkedHashMap;

class PermissionCallback implements IndexedNameListener {
    /**
     * Snapshot of PermissionHelper.isGranted taken before the request. Both success and failure
     * reports, here and in PermissionResultCallback, are sent only when it is false.
     */
    final boolean alreadyGranted;
    final MediaLoaderImpl mediaLoader;
    final String permission;
    final PermissionHelper.PermissionConstants permissionConstant;
    final MediaLoader.Responder responder;

    PermissionCallback(MediaLoaderImpl mediaLoader, String permission, boolean alreadyGranted, PermissionHelper.PermissionConstants permissionConstant, MediaLoader.Responder responder) {
        this.mediaLoader = mediaLoader;
        this.permission = permission;
        this.alreadyGranted = alreadyGranted;
        this.permissionConstant = permissionConstant;
        this.responder = responder;
    }

    @Override
    public void onAdded(LinkedHashMap<Integer, String> linkedHashMap) {
        if (!this.alreadyGranted) {
            BdpCommonUtils.reportAuthAlertFailed(PermissionHelper.getPermissionName(this.permissionConstant.permissionId), "mp_reject");
        }
        this.responder.onResponse(false);
    }

    @Override
    public void onRemoved(LinkedHashMap<Integer, String> linkedHashMap) {
        HashSet<String> hashSet = new HashSet<>();
        hashSet.add(this.permission);
        // The system request asks only for the single permission string chosen in
        // MediaLoaderImpl.onRequest.
        PermissionsManager.getInstance().requestSystemPermissions(this.mediaLoader.activity, hashSet, new PermissionResultCallback(this));
    }
}
