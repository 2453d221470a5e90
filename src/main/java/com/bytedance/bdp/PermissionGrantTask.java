/*
 * Holds one permission decision for an app and, when released, sends it asynchronously to that
 * app's process as a savePermissionGrant call carrying the permission type and granted flag, with
 * no callback.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.process.data.CrossProcessDataEntity;

final class PermissionGrantTask implements Releasable
{
    final String appId;
    final boolean granted;

    @Override
    public void release() {
        CrossProcessCaller.callMiniAppAsync(appId, "savePermissionGrant",
            new CrossProcessDataEntity.Builder().put("appbrandPermissionType", permissionType)
                .put("isGranted", granted).build(), null);
    }

    final int permissionType;
    PermissionGrantTask(String appId, int permissionType, boolean granted) {
        this.appId = appId;
        this.permissionType = permissionType;
        this.granted = granted;
    }
}
