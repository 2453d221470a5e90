/*
 * Static helpers for the permission flow: persist a user-info grant flag in preferences, report an
 * auth-alert failure event, and build a non-cancelable AlertDialog listing the requested auth
 * types. The dialog's cancel and confirm listeners share one map that marks every requested type
 * as true, together with the caller's sub-permission map and result callback.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.appbase.R;
import com.bytedance.bdp.appbase.base.event.BdpAppEvent;
import com.bytedance.bdp.g3.registry.PluginManager;

import java.util.LinkedHashMap;
import java.util.Set;

public class PermissionDialogHelper {

  public static void saveUserInfoGrantState(AppRuntimeBase appInfo2, Boolean newState) {
    Application app = PluginManager.getInstance().getService(ApplicationProvider.class).getApplication();
    // The key is the runtime path with "UserInfoGrantState" appended, so each app path keeps its
    // own flag; commit writes synchronously, and a null newState throws when unboxed for
    // putBoolean.
    PluginManager.getInstance().getService(PreferencesProvider.class).getPreferences(app, "HostOptionPermissionDependImpl")
        .edit()
        .putBoolean(appInfo2.getPath() + "UserInfoGrantState", newState)
        .commit();
  }

  public static void reportAuthAlertFail(AppRuntimeBase appInfo2, @NonNull String authName, @Nullable String errMsg) {
    new BdpAppEvent.Builder("mp_auth_alert_result", appInfo2)
        .put("auth_type", authName)
        .put("fail_type", errMsg)
        .put("result", "fail")
        .flush();
  }

  public static Dialog createPermissionDialog(final ApiContext apiContext,
                                              @NonNull Activity activity,
                                              @NonNull Set authTypeSet,
                                              @NonNull LinkedHashMap subPermissionMap,
                                              @NonNull final MapResultCallback callback) {
    final LinkedHashMap<Integer, Boolean> firstLevelPermissionMap = new LinkedHashMap<>();
    StringBuffer authDescriptionBuffer = new StringBuffer();

    for (Object it : authTypeSet) {
      // Every element must be an Integer; the raw Set is cast element by element, so any other
      // type throws ClassCastException.
      int t = (Integer) it;
      firstLevelPermissionMap.put(t, true);
      authDescriptionBuffer.append(
              AuthScope.fromType(t).getDescription()
      );
      authDescriptionBuffer.append("\n");
    }

    int length = authDescriptionBuffer.length();
    // Removes the last newline: descriptions A and B yield A, newline, B with nothing after; an
    // empty set skips this and leaves an empty message.
    if (length > 0) {
      authDescriptionBuffer.deleteCharAt(authDescriptionBuffer.length() - 1);
    }

    Dialog dialog = new AlertDialog.Builder(activity)
            .setTitle(R.string.bdpapp_m_permission_request)
            .setMessage(authDescriptionBuffer.toString())
            .setCancelable(false)
            .setNegativeButton(R.string.bdpapp_m_permission_cancel, new PermissionCancelClickListener(
                    firstLevelPermissionMap,
                    subPermissionMap,
                    callback
            ))
            .setPositiveButton(R.string.bdpapp_m_brand_permission_ok, new PermissionConfirmClickListener(firstLevelPermissionMap, subPermissionMap, callback))
            .create();

    return dialog;
  }
}
