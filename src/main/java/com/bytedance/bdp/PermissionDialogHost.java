/*
 * Contract for a permission service. It is told about page creation, state changes and permission
 * results, resolves and looks up auth scopes for JS APIs, answers permission checks, and may build
 * the permission dialog.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

public interface PermissionDialogHost extends BaseServiceMarker {

    void onStateChanged(ApiContext apiContext, int state);

    boolean isEnabled();

    void onPageCreated(ApiContext apiContext);

    /**
     * Nullable, so callers must cope with no resolved scope set.
     */
    @Nullable
    Set<AuthScope> resolveJsApis(ApiContext apiContext, String pkgId, Set<AuthScope> set);

    AuthScope findApi(ApiContext apiContext, String scope);

    void onPermissionResult(ApiContext apiContext, int authResult, boolean hasDialog);

    boolean checkPermission(boolean isExternalScope, String authListSettingKey, String targetJsApi);

    /**
     * Nullable, so callers must handle no dialog being built.
     */
    @Nullable
    Dialog createPermissionDialog(ApiContext context, @NonNull Activity activity, @NonNull Set<Integer> enableSettingIds, @NonNull LinkedHashMap<Integer, String> disableApiMap, @NonNull MapResultCallback resultCallback, @NonNull HashMap<String, String> extraAppLogMap);
}
