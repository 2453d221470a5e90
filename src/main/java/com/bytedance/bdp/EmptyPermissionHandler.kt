/*
 * PermissionRequestBase that keeps no state. The mark and update calls do nothing, and every query
 * answers with a fixed value.
 */
package com.bytedance.bdp

class EmptyPermissionHandler(sbContext: AbstractProvider) : PermissionRequestBase(sbContext) {
    override fun markPending(permissionType: Int) {}
    override fun markDenied(permissionType: Int) {}
    override fun markGranted(permissionType: Int) {}
    /**
     * Returns without calling callback, so a caller waiting on it gets no answer.
     */
    override fun requestAuthorization(
        action: String?,
        needAuthPermissions: Set<AuthScope>,
        permissionDescSet: LinkedHashMap<Int, String>?,
        callback: MapResultCallback,
        requestParams: HashMap<String, String>?
    ) {
    }

    override fun updatePermissions(needAuthSystemPermissions: Set<String>, action: PermissionsResultAction) {}
    override fun isPermissionEnabled(permissionType: Int): Boolean {
        return false
    }

    override fun hasScope(scope: String?): Boolean {
        return false
    }

    /**
     * Answers true for every scope and permission, while hasScope and hasAnyAuthorization answer
     * false.
     */
    override fun isAuthorizedFor(scope: String?, permisson: String?): Boolean {
        return true
    }

    override fun hasAnyAuthorization(): Boolean {
        return false
    }
}
