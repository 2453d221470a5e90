/*
 * Forwarding implementation of PermissionHost2 built on BaseInfo. createDelegate supplies a
 * PermissionHostImpl as the delegate, and every interface method first checks hasTarget and then
 * casts target to PermissionHost2 and forwards the call unchanged. Without a target, void methods
 * do nothing and every getter returns null, so callers must handle null from any lookup.
 */
package com.bytedance.bdp;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.tt.miniapp.permission.PermissionHelper;

public class PermissionProxy extends BaseInfo implements PermissionHost2 {
    @Override
    protected Object createDelegate() {
        // Each call makes a new PermissionHostImpl; when BaseInfo calls this is decided by
        // BaseInfo.
        return new PermissionHostImpl();
    }

    @Override
    public void onResult(int permission) {
        if (this.hasTarget()) {
            ((PermissionHost2)this.target).onResult(permission);
        }

    }

    @Override
    public void onResultWithFlag(int permission, boolean granted) {
        if (this.hasTarget()) {
            ((PermissionHost2)this.target).onResultWithFlag(permission, granted);
        }

    }

    @Override
    public void onJsonResult(JSONObject json) throws JSONException {
        if (this.hasTarget()) {
            ((PermissionHost2)this.target).onJsonResult(json);
        }

    }

    @Override
    public PermissionHelper.PermissionConstants getPermissionItem(int permission) {
        // A null result can mean either no target or no matching item from the target.
        return this.hasTarget() ? ((PermissionHost2)this.target).getPermissionItem(permission) : null;
    }

    @Override
    public PermissionHelper.PermissionConstants getPermissionItemByName(String name) {
        return this.hasTarget() ? ((PermissionHost2)this.target).getPermissionItemByName(name) : null;
    }

    @Override
    public PermissionTipInfo getSettings() {
        return this.hasTarget() ? ((PermissionHost2)this.target).getSettings() : null;
    }

    @Override
    public void onClear() {
        if (this.hasTarget()) {
            ((PermissionHost2)this.target).onClear();
        }

    }

    @Override
    public List<PermissionHelper.PermissionConstants> getPermissionItems() {
        return this.hasTarget() ? ((PermissionHost2)this.target).getPermissionItems() : null;
    }

    @Override
    public void notifyChange(JSONObject json, int permission, boolean granted) throws JSONException {
        // Only forwards when a target is present; a JSONException from the target propagates to
        // the caller.
        if (this.hasTarget()) {
            ((PermissionHost2)this.target).notifyChange(json, permission, granted);
        }

    }
}
