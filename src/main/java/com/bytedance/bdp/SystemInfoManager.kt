/*
 * A single shared instance writes one boolean per scope into the caller's JSON object, keyed by
 * the scope's name, so the caller owns and builds the response around it.
 */
package com.bytedance.bdp

import com.tt.miniapp.permission.PermissionHelper
import org.json.JSONObject

/**
 * The running app's authorisation settings (getSetting): each scope the user has answered, with
 * whether it was granted. Scopes never asked for are left out.
 */
class SystemInfoManager private constructor() {
    /**
     * The fixed scopes reported, in this order; scopes not listed never appear in the result.
     */
    private val scopes = listOf(
        AuthScope.USER_INFO, AuthScope.USER_LOCATION, AuthScope.RECORD, AuthScope.CAMERA,
        AuthScope.ALBUM, AuthScope.ADDRESS, AuthScope.PHONE_NUMBER, AuthScope.SUBSCRIBE_MESSAGE
    )

    fun writeTo(info: JSONObject) {
        for (scope in scopes) {
            val id = scope.getPermissionType()
            // E.g. a granted camera reads true with both defaults and is written as true; a
            // never-asked camera reads false and then true, and is skipped.
            val granted = PermissionHelper.hasPermission(id, false)
            // A scope never answered reads as the default given, so two defaults tell it apart.
            if (granted == PermissionHelper.hasPermission(id, true)) {
                info.put(scope.getName(), granted)
            }
        }
    }

    companion object {
        private val instance = SystemInfoManager()

        @JvmStatic
        fun getInstance(): SystemInfoManager = instance
    }
}
