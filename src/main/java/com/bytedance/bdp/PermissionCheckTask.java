/*
 * Runnable that reads the current grant state of each permission through the PackageManager and
 * delivers the results to the activity's onRequestPermissionsResult, without showing any request
 * to the user.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.pm.PackageManager;

final class PermissionCheckTask implements Runnable {

    final String[] permissions;
    final Activity activity;
    final int requestCode;

    PermissionCheckTask(String[] permissions, Activity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        int[] grantResults = new int[permissions.length];

        PackageManager packageManager = activity.getPackageManager();
        String packageName = activity.getPackageName();

        final int permissionCount = permissions.length;
        for (int i = 0; i < permissionCount; i++) {
            // grantResults keeps the order of permissions, one entry per name.
            grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
        }

        ((PermissionResultListener) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
