/*
 * Callback that receives the code of a permission request along with the requested permissions and
 * their grant results.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

public interface PermissionResultListener {
    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}
