/*
 * Contract for a permission host. It takes results keyed by an integer permission code, looks up
 * PermissionConstants entries by code, by name or all at once, and returns tip settings. It also
 * offers clearing and change notification that carries a JSON object.
 */
package com.bytedance.bdp;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.tt.miniapp.permission.PermissionHelper;

public interface PermissionHost2 {
    void onResult(int permission);

    void onResultWithFlag(int permission, boolean granted);

    void onJsonResult(JSONObject json) throws JSONException;

    PermissionHelper.PermissionConstants getPermissionItem(int permission);

    PermissionHelper.PermissionConstants getPermissionItemByName(String name);

    PermissionTipInfo getSettings();

    void onClear();

    List<PermissionHelper.PermissionConstants> getPermissionItems();

    void notifyChange(JSONObject json, int permission, boolean granted) throws JSONException;
}
