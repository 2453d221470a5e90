/*
 * Turns a MediaLoader media request into one runtime permission request and reports the outcome to
 * the caller's Responder. onRequest picks the permission. requestPermission passes it to
 * PermissionHelper together with a PermissionCallback that records whether the permission was
 * already granted. That callback and PermissionResultCallback complete the flow.
 */
package com.bytedance.bdp;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.he.MediaLoader;
import com.tt.miniapp.permission.PermissionHelper;

import java.util.HashSet;
import java.util.LinkedHashMap;

public class MediaLoaderImpl implements MediaLoader {
    final Activity activity;

    public MediaLoaderImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequest(boolean needRecord, boolean needCamera, FacingMode facingMode, Responder responder) {
        String permissionPrefix;
        PermissionHelper.PermissionConstants permissionConstants;
        // Recording takes priority: when both flags are true, only audio is requested. When
        // neither is true, the method returns and the responder is never called.
        if (needRecord) {
            permissionConstants = PermissionHelper.PermissionConstants.RECORD_AUDIO;
            permissionPrefix = "android.permission.RECORD_AUDIO";
        } else if (needCamera) {
            permissionConstants = PermissionHelper.PermissionConstants.CAMERA;
            permissionPrefix = "android.permission.CAMERA";
        } else {
            return;
        }
        requestPermission(permissionConstants, permissionPrefix, responder);
    }

    private void requestPermission(PermissionHelper.PermissionConstants permissionConstants, String permission, @NonNull Responder responder) {
        // This value is read before the request starts, so later callbacks can tell a fresh grant
        // from an existing one.
        boolean alreadyGranted = PermissionHelper.isGranted(permissionConstants.permissionId);
        HashSet hashSet = new HashSet();
        hashSet.add(permissionConstants);
        PermissionHelper.requestPermissions(this.activity, hashSet, new LinkedHashMap(), new PermissionCallback(this, permission, alreadyGranted, permissionConstants, responder), null);
    }
}
