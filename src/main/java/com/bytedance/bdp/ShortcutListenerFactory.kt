/*
 * Each create() call returns a new stateless checker; ShortcutUtil.getShortcutState is one of its
 * users.
 */
package com.bytedance.bdp

import android.content.Context
import android.os.Build

/**
 * Makes the permission checker the shortcut chain asks before adding a shortcut. Before Android 8
 * the app needs the launcher's install permission; from Android 8 on the launcher asks the user
 * itself, so the answer stays undetermined.
 */
object ShortcutListenerFactory {
    @JvmStatic
    fun create(): ShortcutHelper.PermissionChecker = object : ShortcutHelper.PermissionChecker {
        override fun check(context: Context): Int {
            // The version test comes first, so from Android 8 the install permission is never
            // read; GRANTED and DENIED only occur below Android 8.
            return when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> ShortcutHelper.UNDETERMINED
                ShortcutHelper.hasInstallPermission(context) -> ShortcutHelper.GRANTED
                else -> ShortcutHelper.DENIED
            }
        }
    }
}
