package com.bytedance.bdp

import com.tt.miniapp.permission.PermissionHelper
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * The permission service of an app: keeps what the user granted or denied per permission type
 * (in PermissionHelper's store, where the permission dialog keeps its answers too), asks through
 * the host's dialog only when the host wants one, and checks js APIs and urls against the app's
 * allow lists.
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

    override fun markGranted(permissionType: Int) = PermissionHelper.updatePermission(permissionType, true)

    override fun markDenied(permissionType: Int) = PermissionHelper.updatePermission(permissionType, false)

    override fun markPending(permissionType: Int) = PermissionHelper.updatePermission(permissionType, false)

    override fun isPermissionEnabled(permissionType: Int): Boolean = PermissionHelper.isGranted(permissionType)

    override fun hasAnyAuthorization(): Boolean = PermissionHelper.store()?.all?.containsValue(true) == true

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
                PermissionHelper.updatePermission(scope.permissionType, true)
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
}
