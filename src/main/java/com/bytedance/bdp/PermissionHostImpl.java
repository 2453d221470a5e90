/*
 * Forwards to PermissionHelper's static state and its PermissionConstants, and keeps no state of
 * its own. The two JSON methods write scope names as keys and Boolean answers as values into the
 * object the caller passes, adding to what it already holds.
 */
package com.bytedance.bdp;

import com.tt.miniapp.permission.PermissionHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * The permissions of the running app as PermissionHelper keeps them: granting, setting and
 * clearing the user's answers, the permissions by id or scope name, and the texts the prompts use.
 */
public class PermissionHostImpl implements PermissionHost2 {

    @Override
    public void onResult(int permission) {
        // Always records a grant; onResultWithFlag records the given answer instead.
        PermissionHelper.updatePermission(permission, true);
    }

    @Override
    public void onResultWithFlag(int permission, boolean granted) {
        PermissionHelper.updatePermission(permission, granted);
    }

    /** Puts the answer of each permission the user answered into json, under its scope name. */
    @Override
    public void onJsonResult(JSONObject json) throws JSONException {
        for (PermissionHelper.PermissionConstants permission : PermissionHelper.PermissionConstants.values()) {
            int id = permission.permissionId;
            // A permission is written only when both hasPermission checks return the same value. A
            // key already in json under that name is overwritten.
            if (PermissionHelper.hasPermission(id, true) == PermissionHelper.hasPermission(id, false)) {
                json.put(permission.name, PermissionHelper.isGranted(id));
            }
        }
    }

    @Override
    public PermissionHelper.PermissionConstants getPermissionItem(int permission) {
        return PermissionHelper.PermissionConstants.fromPermissionType(permission);
    }

    @Override
    public PermissionHelper.PermissionConstants getPermissionItemByName(String name) {
        // Matches the scope name exactly and case-sensitively; returns null when nothing matches.
        for (PermissionHelper.PermissionConstants permission : PermissionHelper.PermissionConstants.values()) {
            if (permission.name.equals(name)) {
                return permission;
            }
        }
        return null;
    }

    @Override
    public PermissionTipInfo getSettings() {
        // A builder with nothing set, so every call gets fresh default tip settings.
        return new PermissionTipInfo.PermissionTipInfoBuilder().build();
    }

    @Override
    public void onClear() {
        PermissionHelper.clearPermissions();
    }

    @Override
    public List<PermissionHelper.PermissionConstants> getPermissionItems() {
        // values() returns a new array on each call, so the fixed-size list cannot change the
        // constants; calling add or remove on it throws.
        return Arrays.asList(PermissionHelper.PermissionConstants.values());
    }

    /** Puts the changed answer into json under the permission's scope name. */
    @Override
    public void notifyChange(JSONObject json, int permission, boolean granted) throws JSONException {
        PermissionHelper.PermissionConstants constant = PermissionHelper.PermissionConstants.fromPermissionType(permission);
        // An id with no constant leaves json unchanged.
        if (constant != null) {
            json.put(constant.name, granted);
        }
    }
}
