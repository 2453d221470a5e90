/*
 * Supplies app and user details to context handlers by querying services from the PluginManager.
 * App details are built once from the launch params and then kept, while user details are fetched
 * anew on every call.
 */
package com.bytedance.bdp

import androidx.annotation.AnyThread
import androidx.annotation.WorkerThread
import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.bdp.bdpbase.util.BindUtil
import com.bytedance.bdp.g3.registry.PluginManager

open class AppInfoProvider(context: BaseContext): AppBaseContextHandler<BaseContext>(context) {
    /**
     * Null until the first getAppInfo call fills it, and never cleared after that.
     */
    private var appInfo: AidProvider? = null

    @AnyThread
    open fun getAppInfo(): AidProvider{
        if (appInfo != null){
            return appInfo!!
        }else{
            // Throws if no MiniAppInfoProvider2 service is registered or if its launch params are
            // not an AppConfig2.
            val appInfo3 = PluginManager.getInstance().getService(MiniAppInfoProvider2::class.java)!!
            val config = appInfo3.getLaunchParams() as AppConfig2
            val info = AidProvider(
                    config.appId,
                    config.appName,
                    config.channel,
                    config.versionCode,
                    config.updateVersionCode,
                    BindUtil.getDeviceId(getContext().getApplicationContext())
            )
            appInfo = info
            return info
        }
    }

    @WorkerThread
    open fun getUserInfo2(): UserInfo2 {
        val iUserInfoService = PluginManager.getInstance().getService(ActivityUserInfoProvider::class.java)
        val detail = iUserInfoService.getUserInfo()
        return UserInfo2(
                detail.userId,
                detail.secUid,
                detail.sessionId,
                detail.loggedIn,
        )
    }
}
