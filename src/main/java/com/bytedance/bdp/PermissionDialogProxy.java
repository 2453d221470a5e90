/*
 * Permission UI facade that forwards every PermissionDialogApi call to impl, while createDelegate
 * supplies a new PermissionHost. Each method first asks isImplReady; when that is false, the void
 * calls do nothing, and buildDialog and getPermissionInfo return null.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

public class PermissionDialogProxy extends BaseInfo implements PermissionDialogApi {
  @Override
  protected Object createDelegate() {
    return new PermissionHost();
  }

  @Override
  public void showPermissionGuide(Activity activity, String permissionName) {
    // Each forwarding method casts impl to PermissionDialogApi, so impl must implement that
    // interface once ready or the cast throws.
    if (isImplReady()) {
      ((PermissionDialogApi) this.impl).showPermissionGuide(activity, permissionName);
    }
  }

  @Override
  public void requestPermissions(@NonNull final Activity activity,
                                 @Nullable String scope,
                                 @Nullable final String[] subScopes,
                                 @NonNull final ConfirmCallback callback) {
    // When not ready, the callback is never invoked, so a caller waiting on confirm or cancel
    // receives neither.
    if (isImplReady()) {
      ((PermissionDialogApi) this.impl).requestPermissions(activity, scope, subScopes, callback);
    }
  }

  @Override
  public void init(Context context) {
    if (isImplReady()) {
      ((PermissionDialogApi) this.impl).init(context);
    }
  }

  @Override
  public com.tt.miniapphost.entity.PermissionInfo getPermissionInfo(String permissionName) {
    // Null is returned when the implementation is not ready.
    if (isImplReady()) {
      return ((PermissionDialogApi) this.impl).getPermissionInfo(permissionName);
    }
    return null;
  }

  @Nullable
  @Override
  public Dialog buildDialog(@NonNull Activity activity,
                            @NonNull Set<Integer> set,
                            @NonNull LinkedHashMap<Integer, String> map,
                            @NonNull IndexedNameListener wheelListener,
                            @NonNull HashMap<String, String> paramHashMap) {
    // A null result is also what an unready proxy gives, so callers must not treat null as proof
    // that the delegate ran.
    if (isImplReady()) {
      return ((PermissionDialogApi) this.impl).buildDialog(activity, set, map, wheelListener, paramHashMap);
    }
    return null;
  }

  @Override
  public void showRationale(Activity activity, String name, DismissCallback callback) {
    if (isImplReady()) {
      ((PermissionDialogApi) this.impl).showRationale(activity, name, callback);
    }
  }

  @Override
  public void showPermissionTip(Activity activity, String name, boolean result) {
    if (isImplReady()) {
      ((PermissionDialogApi) this.impl).showPermissionTip(activity, name, result);
    }
  }

  @Override
  public void release() {
    if (isImplReady()) {
      ((PermissionDialogApi) this.impl).release();
    }
  }
}
