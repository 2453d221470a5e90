/*
 * Implements BasePermissionHandler's hooks for this app runtime. It decides from a config fetched
 * from the host process whether to show the permission dialog. It delegates the JS-API and URL
 * allow checks and reports each kind of rejection through BdpCommonUtils. Scope permission
 * requests go to PermissionHelper and system permission requests go to PermissionsManager, each
 * through a small adapter callback.
 */
package com.bytedance.bdp

import com.tt.miniapp.jsbridge.AppEnvironment
import com.tt.miniapp.permission.PermissionHelper
import com.tt.miniapp.permission.PermissionsManager
import com.tt.miniapphost.HostInstanceHolder
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

class PermissionRequestHandler2(context: AbstractProvider) : BasePermissionHandler(context) {
    /**
     * A null reply or an app off the whitelist means the dialog is shown. Otherwise it is shown
     * only when this app id is in the getPermissionDialogABTestMpid list, and a missing or empty
     * list means no dialog.
     */
    override fun needPermissionDialog(): Boolean {
        val result = CrossProcessCaller.callHostProcess("getPolyPermissionConfig", null)
        if (result != null) {
            // With the default of true, a config that lacks the key counts as whitelisted.
            if (!result.getBoolean("isOnWhiteList", true)) {
                return true
            }

            val mpIds = result.getStringList("getPermissionDialogABTestMpid", null)
            return if (mpIds == null || mpIds.isEmpty()) {
                false
            } else {
                // A missing app info or app id is replaced by an empty string before the lookup.
                val mpid: String = context.getAppInfo()?.getAppId() ?: ""
                mpIds.contains(mpid)
            }
        }
        return true
    }

    override fun isJsApiAllowed(permission: String?): Boolean {
        return AppEnvironment.isAllowed(permission)
    }

    override fun isAllowedUrl(type: String, url: String): Boolean {
        // For the "appids" type, the host flag that allows all URLs skips the URL check; every
        // other type always goes through the domain check.
        return if ("appids" == type) {
            if (HostInstanceHolder.getInstance().appInfo.isNavigateUnrestricted) {
                true
            } else DomainPermissionChecker(getContext()).isDomainAllowed(type, url)
        } else DomainPermissionChecker(getContext()).isDomainAllowed(type, url)
    }


    /**
     * The three reject hooks report through BdpCommonUtils. Mp and system rejects are reported as
     * failures tagged "mp_reject" or "system_reject", while the default reject goes through
     * reportAuthAlertSuccess.
     */
    override fun onRejectMp(scopePos: Int) {
        BdpCommonUtils.reportAuthAlertFailed(getRejectDesc(scopePos), "mp_reject")
    }

    override fun onRejectDefault(scopePos: Int) {
        BdpCommonUtils.reportAuthAlertSuccess(getRejectDesc(scopePos))
    }

    override fun onRejectSystem(scopePos: Int) {
        BdpCommonUtils.reportAuthAlertFailed(getRejectDesc(scopePos), "system_reject")
    }

    override fun requestPermissions(
        path: String?,
        needAuthPermissions: Set<AuthScope>,
        authResult: LinkedHashMap<Int, String>?,
        callback: MapResultCallback,
        reqInfo: HashMap<String, String>?
    ) {
        // Each AuthScope's permissionType becomes a PermissionConstants. Because this is a set,
        // two scopes with the same type yield a single entry.
        val permissionSet =
            HashSet<PermissionHelper.PermissionConstants>()
        needAuthPermissions.forEach {
            val constant =
                PermissionHelper.PermissionConstants.fromPermissionType(it.permissionType)
            permissionSet.add(constant)
        }
        // Requires a current activity, since !! throws NullPointerException when there is none.
        PermissionHelper.requestPermissions(
            getContext().currentActivity!!,
            permissionSet,
            authResult,
            PermissionCallbackAdapter(callback), reqInfo
        )
    }

    override fun requestSystemPermissions(
        needAuthSystemPermissions: Set<String>,
        action: PermissionsResultAction
    ) {
        PermissionsManager.getInstance().requestSystemPermissions(
            getContext().currentActivity,
            needAuthSystemPermissions,
            SystemPermissionCallback(action)
        )
    }

    /**
     * Wraps the caller's action in a new PermissionsResultAction and forwards both grant and
     * denial to it unchanged.
     */
    class SystemPermissionCallback(val action: PermissionsResultAction) :
        PermissionsResultAction() {
        override fun onGranted() {
            action.onGranted()
        }

        override fun onDenied(deniedPermission: String?) {
            action.onDenied(deniedPermission)
        }
    }

    /**
     * Adapts IndexedNameListener events onto MapResultCallback: added maps go to onMapAdded and
     * removed maps to onMapRemoved.
     */
    class PermissionCallbackAdapter(val callback: MapResultCallback) :
        IndexedNameListener {
        override fun onAdded(data: LinkedHashMap<Int, String>?) {
            callback.onMapAdded(data)
        }

        override fun onRemoved(data: LinkedHashMap<Int, String>?) {
            callback.onMapRemoved(data)
        }

    }
}
