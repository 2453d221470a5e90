/*
 * Answers x.getAppInfo from the host context depend, looked up first through provideContext and
 * otherwise through the global ContextDependHolder.
 */
package com.bytedance.ies.xbridge.appinfo.host

import android.os.Build
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.appinfo.base.BaseAppInfoMethod
import com.bytedance.ies.xbridge.appinfo.result.AppInfoResult
import com.bytedance.ies.xbridge.base.runtime.depend.ContextDependHolder
import com.bytedance.ies.xbridge.base.runtime.depend.IHostContextDepend
import com.bytedance.ies.xbridge.params.AppInfoParams

class HostAppInfoMethod : BaseAppInfoMethod() {

    private fun findHostContextDepend(): IHostContextDepend? =
        provideContext(ContextDependHolder::class.java)?.depend() ?: ContextDependHolder.fetchGlobal()?.depend()

    override fun invokeWithParams(
        params: AppInfoParams,
        callback: Callback2,
        type: XBridgePlatformType
    ) {
        val contextDepend = findHostContextDepend()
        // Without a depend, the call fails with code 0 before any result is built.
        if (null == contextDepend) {
            callback.onFailure(0, "hostContextDepend depend is null")
            return
        }
        val result = AppInfoResult()
        findHostContextDepend()?.run {
            result.appName = appName
            result.appVersion = versionName
            // OS version, platform and model come from the device rather than the depend, so only
            // the app name and version rely on it; if either is null, toMap in the base class
            // turns this success into a failure.
            result.osVersion = Build.VERSION.RELEASE
            result.devicePlatform = "android"
            result.deviceModel = Build.MODEL
        }
        callback.onSuccess(result)
    }
}
