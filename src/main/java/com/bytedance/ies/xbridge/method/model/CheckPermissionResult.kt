/*
 * Carries the permission status, "permitted" or "denied" as HostCheckPermissionMethod sets it, and
 * converts it to the answer's data map.
 */
package com.bytedance.ies.xbridge.method.model

import com.bytedance.ies.xbridge.model.ResultModelBase

/**
 * x.checkPermission result: the permission's status.
 */
class CheckPermissionResult : ResultModelBase() {
    var status: String? = null

    companion object {
        /**
         * Null when no status was set.
         */
        @JvmStatic
        fun toMap(data: CheckPermissionResult): Map<String, Any>? {
            val status = data.status ?: return null
            // The map holds the single key status.
            return mutableMapOf("status" to status)
        }
    }
}
