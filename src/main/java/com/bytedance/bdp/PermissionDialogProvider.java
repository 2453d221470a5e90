/*
 * Host dialog provider that builds its permission dialog through PermissionDialogHelper.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

public class PermissionDialogProvider extends HostDialogProvider {

    /**
     * Passes the provider, activity, denied permissions, permission map and callback to the
     * helper, and returns the helper's dialog, which may be null. The additionalInfo map is not
     * forwarded.
     */
    @Nullable
    @Override
    public Dialog createPermissionDialog(ApiContext provider, @NonNull Activity activity,
                             @NonNull Set<Integer> deniedPermissions,
                             @NonNull LinkedHashMap<Integer, String> permissionMap,
                             @NonNull MapResultCallback callback,
                             @NonNull HashMap<String, String> additionalInfo) {
        return PermissionDialogHelper.createPermissionDialog(provider, activity, deniedPermissions, permissionMap, callback);
    }
}
