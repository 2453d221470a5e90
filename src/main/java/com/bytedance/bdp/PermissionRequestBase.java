/*
 * Abstract permission handler over an AbstractProvider context: subclasses track each permission
 * type's state, request authorization for sets of scopes and answer authorization queries, while
 * the base supplies only the mapping from numeric permission type to name.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import com.bytedance.bdp.appbase.base.AppBaseContextHandler;

public abstract class PermissionRequestBase extends AppBaseContextHandler<AbstractProvider> {
    public PermissionRequestBase(@NotNull AbstractProvider context) {
        super(context);
    }

    public abstract void markGranted(int permissionType);

    public abstract void markDenied(int permissionType);

    public abstract void markPending(int permissionType);

    public abstract boolean isPermissionEnabled(int permissionType);

    public abstract void requestAuthorization(String appId, @NonNull Set<AuthScope> scopes, LinkedHashMap<Integer, String> permissionMap, @NonNull MapResultCallback resultCallback, HashMap<String, String> appearance);

    public abstract boolean isAuthorizedFor(String appId, String permission);

    public abstract boolean hasAnyAuthorization();

    public abstract boolean hasScope(String permission);

    public abstract void updatePermissions(@NonNull Set<String> grantedPermissions, @NonNull PermissionsResultAction resultAction);

    /**
     * Codes map to names, so 14 gives camera and -1 gives multiple; any code not listed, such as
     * 18 or 19, falls through to null, so callers must handle a null name.
     */
    public String getPermissionName(int permissionType) {
        switch(permissionType){
            case 11:
                return "user_info";
            case 12:
                return "location";
            case 13:
                return "record";
            case 14:
                return "camera";
            case 15:
                return "address";
            case 16:
                return "phone_num";
            case 17:
                return "photo";
            case 20:
                return "subscribe_assistant";
            case -1:
                return "multiple";
        }
        return null;
    }



}
