/*
 * Builds the authorization settings answer: for each of seven fixed scopes, whether the permission
 * service reports it enabled now. The object is sent to the callback in one call.
 */
package com.bytedance.bdp

import org.json.JSONObject

/**
 * The app's authorization settings (openSetting, getSetting): each scope the user can be asked
 * for, with whether it is granted now.
 */
class SandboxApiHandler29(context: ApiContext) : AbstractContextHandler(context) {
    override fun handle(callback: ApiCallback5) {
        val permissions = getContext().getService(PermissionRequestBase::class.java)
        val authSetting = JSONObject()
        for (scope in listOf(AuthScope.USER_INFO, AuthScope.USER_LOCATION, AuthScope.RECORD, AuthScope.CAMERA,
                AuthScope.ALBUM, AuthScope.ADDRESS, AuthScope.PHONE_NUMBER)) {
            // Keys are the enum constant names, so renaming a constant changes what the app
            // receives.
            authSetting.put(scope.name, permissions.isPermissionEnabled(scope.permissionType))
        }
        callback.onResult(authSetting)
    }
}
