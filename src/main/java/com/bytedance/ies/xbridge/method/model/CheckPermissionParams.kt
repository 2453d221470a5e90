/*
 * Reads the permission name a page sends to x.checkPermission.
 */
package com.bytedance.ies.xbridge.method.model

import com.bytedance.ies.xbridge.XBridgeParams
import com.bytedance.ies.xbridge.optString
import com.bytedance.ies.xbridge.params.ParamsBase

/**
 * x.checkPermission params: the permission asked about.
 */
class CheckPermissionParams : ParamsBase() {
    /**
     * lateinit: it is set only by fromParams, so reading it on an instance built any other way
     * throws.
     */
    lateinit var permission: String

    companion object {
        /**
         * Null without a permission.
         */
        @JvmStatic
        fun fromParams(params: XBridgeParams): CheckPermissionParams? {
            val permission = params.optString("permission")
            // An empty name yields null, so a returned instance always holds a non-empty
            // permission.
            if (permission.isEmpty()) {
                return null
            }
            return CheckPermissionParams().also { it.permission = permission }
        }
    }
}
