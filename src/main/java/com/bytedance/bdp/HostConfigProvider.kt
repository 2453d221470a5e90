/*
 * Builds app info from the launch parameters of a plugin-provided service, and returns a user info
 * with a null first field, empty strings and a false flag.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.bdp.g3.registry.PluginManager

class HostConfigProvider(context: BaseContext) : AppInfoProvider(context) {

    /**
     * The service is looked up on first use, not when the provider is built.
     */
    private val hostService by lazy {
        PluginManager.getInstance().getService(MiniAppInfoProvider2::class.java)
    }
    override fun getAppInfo(): AidProvider {
        // Throws ClassCastException if the launch parameters are not an AppConfig2.
        val config = hostService.getLaunchParams() as AppConfig2
        return AidProvider(config.appId, config.appName, config.channel, config.versionCode, config.updateVersionCode, "")
    }

    override fun getUserInfo2(): UserInfo2 {
        return UserInfo2(null, "", "", false)
    }
}
