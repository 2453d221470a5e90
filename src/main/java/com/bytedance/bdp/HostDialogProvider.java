/*
 * Gives a permission dialog host default answers: it is enabled, every permission check passes,
 * and requested scopes come back unchanged. A scope string maps through AuthScope.fromName, and
 * the lifecycle and result hooks do nothing.
 */
package com.bytedance.bdp;

import java.util.Set;

/**
 * The permission dialog host the runtime uses when the host app brings none: every scope named
 * is known by its name, the apps' scopes are taken as asked, and the dialog is the subclass's.
 */
public abstract class HostDialogProvider implements PermissionDialogHost {
    @Override
    public void onStateChanged(ApiContext apiContext, int state) {
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onPageCreated(ApiContext apiContext) {
    }

    @Override
    public Set<AuthScope> resolveJsApis(ApiContext apiContext, String pkgId, Set<AuthScope> set) {
        // Returns the same set object it got, so the caller's set is the result.
        return set;
    }

    @Override
    public AuthScope findApi(ApiContext apiContext, String scope) {
        return AuthScope.fromName(scope);
    }

    @Override
    public void onPermissionResult(ApiContext apiContext, int authResult, boolean hasDialog) {
    }

    @Override
    public boolean checkPermission(boolean isExternalScope, String authListSettingKey, String targetJsApi) {
        // True for every key and API, whether the scope is external or not.
        return true;
    }
}
