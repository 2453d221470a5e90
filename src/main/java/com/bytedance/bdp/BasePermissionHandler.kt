package com.bytedance.bdp

import android.content.Context
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * The permission service of an app: keeps what the user granted or denied per permission type
 * (in the app's own preferences), asks through the host's dialog only when the host wants one,
 * and checks js APIs and urls against the app's allow lists.
 */
abstract class BasePermissionHandler(context: AbstractProvider) : PermissionRequestBase(context) {

    /** Whether the user must be asked in a dialog; without one every scope asked is granted. */
    abstract fun needPermissionDialog(): Boolean

    abstract fun isJsApiAllowed(permission: String?): Boolean

    abstract fun isAllowedUrl(type: String, url: String): Boolean

    abstract fun onRejectMp(scopePos: Int)

    abstract fun onRejectDefault(scopePos: Int)

    abstract fun onRejectSystem(scopePos: Int)

    /** Shows the dialog for the scopes; the answer goes to callback. */
    abstract fun requestPermissions(
        path: String?,
        needAuthPermissions: Set<AuthScope>,
        authResult: LinkedHashMap<Int, String>?,
        callback: MapResultCallback,
        reqInfo: HashMap<String, String>?
    )

    abstract fun requestSystemPermissions(needAuthSystemPermissions: Set<String>, action: PermissionsResultAction)

    /** The name a rejected permission type is reported under. */
    fun getRejectDesc(scopePos: Int): String = getPermissionName(scopePos) ?: scopePos.toString()

    override fun markGranted(permissionType: Int) = store(permissionType, STATE_GRANTED)

    override fun markDenied(permissionType: Int) = store(permissionType, STATE_DENIED)

    override fun markPending(permissionType: Int) = store(permissionType, STATE_PENDING)

    override fun isPermissionEnabled(permissionType: Int): Boolean =
        prefs().getInt(permissionType.toString(), STATE_PENDING) == STATE_GRANTED

    override fun hasAnyAuthorization(): Boolean = prefs().all.values.any { it == STATE_GRANTED }

    override fun hasScope(permission: String?): Boolean = isJsApiAllowed(permission)

    override fun isAuthorizedFor(appId: String?, permission: String?): Boolean =
        isAllowedUrl(appId ?: "", permission ?: "")

    /**
     * Without a dialog the scopes are granted at once ("ok"); with one, a denial is reported for
     * each scope before the callback hears of it.
     */
    override fun requestAuthorization(
        appId: String?,
        scopes: Set<AuthScope>,
        permissionMap: LinkedHashMap<Int, String>?,
        resultCallback: MapResultCallback,
        appearance: HashMap<String, String>?
    ) {
        if (!needPermissionDialog()) {
            val granted = permissionMap ?: LinkedHashMap()
            for (scope in scopes) {
                markGranted(scope.permissionType)
                granted[scope.permissionType] = "ok"
            }
            resultCallback.onMapRemoved(granted)
            return
        }
        requestPermissions(appId, scopes, permissionMap, object : MapResultCallback {
            override fun onMapAdded(map: LinkedHashMap<Int, String>) {
                for (type in map.keys) {
                    onRejectDefault(type)
                }
                resultCallback.onMapAdded(map)
            }

            override fun onMapRemoved(map: LinkedHashMap<Int, String>) {
                resultCallback.onMapRemoved(map)
            }
        }, appearance)
    }

    override fun updatePermissions(grantedPermissions: Set<String>, resultAction: PermissionsResultAction) {
        requestSystemPermissions(grantedPermissions, resultAction)
    }

    private fun store(permissionType: Int, state: Int) {
        prefs().edit().putInt(permissionType.toString(), state).apply()
    }

    private fun prefs() = context.getAppContext().getSharedPreferences(
        "bdp_permission_" + (context.getAppInfo()?.getAppId() ?: ""), Context.MODE_PRIVATE
    )

    companion object {
        private const val STATE_PENDING = 0
        private const val STATE_GRANTED = 1
        private const val STATE_DENIED = 2
    }
}
