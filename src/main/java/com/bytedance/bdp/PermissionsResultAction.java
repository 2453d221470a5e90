/*
 * Tracks a set of permissions awaiting results and turns per-permission outcomes into one final
 * callback. Subclasses add the pending names with addPermissions, feed each result to
 * onPermissionResult, and receive onGranted or onDenied on the main looper. All state changes
 * happen under this object's lock, while the callbacks run later from a posted Runnable.
 */
package com.bytedance.bdp;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

public abstract class PermissionsResultAction {
  private final Set<String> pendingPermissions = new HashSet<>(1);
  private Looper looper = Looper.getMainLooper();

  protected final synchronized void addPermissions(@NonNull Set<String> permissions) {
    pendingPermissions.addAll(permissions);
  }

  protected final synchronized boolean onPermissionResult(@NonNull final String permission, int grantResult) {
    if (grantResult == PackageManager.PERMISSION_GRANTED) {
      return handlePermission(permission, PermissionResult.GRANTED);
    } else {
      return handlePermission(permission, PermissionResult.DENIED);
    }
  }

  /**
   * Returns true once a callback has been posted. A grant posts onGranted only when it clears the
   * last pending name: with A and B pending, granting A returns false and granting B returns true.
   * A denial posts onDenied at once, even with names still pending. A missing permission calls
   * onPermissionNotFound directly, then acts like a grant.
   */
  protected final synchronized boolean handlePermission(@NonNull final String permission,
      PermissionResult result) {
    pendingPermissions.remove(permission);

    if (result == PermissionResult.GRANTED) {
      if (pendingPermissions.isEmpty()) {
        new Handler(looper).post(new Runnable() {
          @Override
          public void run() {
            // Report codes are 0 for granted, 1 for denied and 2 for not found, and each report
            // names only the permission that finished the set.
            PermissionReporter.getInstance().report(permission, 0);
            onGranted();
          }
        });
        return true;
      }
    } else if (result == PermissionResult.DENIED) {
      new Handler(looper).post(new Runnable() {
        @Override
        public void run() {
          PermissionReporter.getInstance().report(permission, 1);
          onDenied(permission);
        }
      });
      return true;
    } else if (result == PermissionResult.NOT_FOUND) {
      onPermissionNotFound(permission);
      if (pendingPermissions.isEmpty()) {
        new Handler(looper).post(new Runnable() {
          @Override
          public void run() {
            PermissionReporter.getInstance().report(permission, 2);
            onGranted();
          }
        });
        return true;
      }
    }

    return false;
  }

  public synchronized boolean onPermissionNotFound(String permission) {
    Log.d("PermissionsResultAction", "Permission not found: " + permission);
    return true;
  }

  public abstract void onGranted();

  public abstract void onDenied(String permission);
}
