/*
 * When switched on, reopens the mini app through AppInfoCacheHelper and closes the current
 * activity.
 */
package com.bytedance.bdp

import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapphost.AppbrandContext

/**
 * applyUpdate: once a newer version is ready, the mini app is opened again by the schema it was
 * opened with and the running one closes, so the new version takes over.
 */
class SandboxApiHandler34(context: AbstractProvider) : ListenerFlag(context) {

    override fun setInteractive(editable: Boolean) {
        // false does nothing. Missing app info passes a null id to restartApp, and finish is
        // skipped when there is no activity.
        if (!editable) return
        val activity = AppbrandContext.getInst().currentActivity
        AppInfoCacheHelper.restartApp(AppbrandApplicationImpl.getInst().appInfo?.appId, activity)
        activity?.finish()
    }
}
