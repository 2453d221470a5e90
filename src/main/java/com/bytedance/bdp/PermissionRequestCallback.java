/*
 * Callback that receives a permission request code, as an int, to check.
 */
package com.bytedance.bdp;

public interface PermissionRequestCallback {

    public void validateRequestPermissionsRequestCode(int requestCode);
}
