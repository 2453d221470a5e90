/*
 * Contract for the permission UI: showing guides, rationales and tips, requesting scopes with a
 * confirm callback, building a dialog, looking up permission info, and the init and release
 * lifecycle calls.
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

public interface PermissionDialogApi {

  void showPermissionGuide(Activity activity, String permission);

  void requestPermissions(@NonNull Activity activity, @Nullable String scope, @Nullable String[] subScopes, @NonNull ConfirmCallback callback);

  void init(Context context);

  com.tt.miniapphost.entity.PermissionInfo getPermissionInfo(String name);

  /**
   * Extends CancelCallback, so an implementer must also supply onCancel alongside the confirm and
   * wheel events.
   */
  interface ConfirmCallback extends CancelCallback {
    void onConfirm(String[] oldValue, String newValue[]);

    void onWheeled(int position, int oldValue, Object newValue);
  }

  interface CancelCallback{
    void onCancel();
  }

  /**
   * Nullable: an implementation may build no dialog, and callers must handle a null return.
   */
  @Nullable
  Dialog buildDialog(@NonNull Activity activity,
                     @NonNull Set<Integer> set,
                     @NonNull LinkedHashMap<Integer, String> map,
                     @NonNull IndexedNameListener wheelListener,
                     @NonNull HashMap<String, String> paramHashMap);

  void showRationale(Activity activity, String paramInt, DismissCallback callback);

  void showPermissionTip(Activity activity, String paramString, boolean paramBoolean);

  void release();

  interface DismissCallback {
    void onDismiss();
  }
}
