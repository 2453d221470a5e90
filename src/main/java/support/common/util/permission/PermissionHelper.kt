/*
 * A single eager instance that asks ContextCompat about one permission at a time.
 */
package support.common.util.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Asks the system whether the app holds a permission.
 */
class PermissionHelper private constructor() {

    /**
     * True only for PERMISSION_GRANTED. Nothing is ever requested, so a denied permission simply
     * gives false.
     */
    fun checkPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    companion object {
        private val instance = PermissionHelper()

        @JvmStatic
        fun getInstance(): PermissionHelper = instance
    }
}
