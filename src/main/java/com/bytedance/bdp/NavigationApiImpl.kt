/*
 * Checks login, then the activity and dialog host, then builds and shows the dialog; each check
 * that fails dispatches one error and stops.
 */
package com.bytedance.bdp

import com.bytedance.bdp.g3.registry.PluginManager

/**
 * The authorization settings page (scope.authorizePage): shown as the host's permission dialog
 * for a logged-in user. A closed dialog with grants gives the map of permission id to result; a
 * refusal gives USER_AUTH_DENIED; no login, NOT_LOGIN.
 */
class NavigationApiImpl(context: AbstractProvider) : NavigationApi(context) {

    override fun notifyAuthResult(
        operateResultHandler: OperateResultHandler<LinkedHashMap<Int, String>, AuthFailReason>,
        paramMap: HashMap<String, String>?
    ) {
        val userInfo = PluginManager.getInstance().getService(ActivityUserInfoProvider::class.java)?.userInfo
        // A missing user info service or missing user info counts as not logged in, since only
        // loggedIn == true passes.
        if (userInfo?.loggedIn != true) {
            operateResultHandler.dispatch(EnumErrorResult.customError(AuthFailReason.NOT_LOGIN))
            return
        }
        val activity = context.currentActivity
        val dialogHost = PluginManager.getInstance().getService(PermissionDialogHost::class.java)
        if (activity == null || dialogHost == null) {
            operateResultHandler.dispatch(EnumErrorResult.internalError("activity or permission dialog host is null"))
            return
        }
        // Only the page scope's permission type is asked for, with an empty starting map; a null
        // paramMap becomes an empty one.
        val dialog = dialogHost.createPermissionDialog(
            context, activity, linkedSetOf(AuthScope.PAGE_AUTH_SCOPE.permissionType), LinkedHashMap(),
            object : MapResultCallback {
                override fun onMapAdded(map: LinkedHashMap<Int, String>) {
                    operateResultHandler.dispatch(EnumErrorResult.customError(AuthFailReason.USER_AUTH_DENIED))
                }

                override fun onMapRemoved(map: LinkedHashMap<Int, String>) {
                    operateResultHandler.dispatch(EnumErrorResult.success(map))
                }
            },
            paramMap ?: HashMap()
        )
        // A host that gives no dialog ends in an internal error instead of showing nothing.
        if (dialog == null) {
            operateResultHandler.dispatch(EnumErrorResult.internalError("permission dialog is null"))
        } else {
            // runOnUiThread runs show at once when already on the UI thread and posts it
            // otherwise.
            activity.runOnUiThread { dialog.show() }
        }
    }
}
