/*
 * Supplies the running mini app's details to MiniAppInfoProvider callers by reading process-wide
 * singletons. Plugin and package lists come from AppEnvironment, app name and schema from
 * AppbrandApplication, and start time from the current activity's proxy. Scene comes from
 * AppInfoCacheHelper, keyed by app id, and launch type from LaunchStatus. Device identifiers come
 * from one DeviceInfoSource, created with the provider and returned by every getInfoHolder call.
 */
package com.bytedance.bdp

import androidx.annotation.AnyThread
import com.bytedance.bdp.bdpbase.util.BindUtil
import com.tt.miniapp.jsbridge.AppEnvironment
import com.tt.miniapphost.AppbrandApplication
import com.tt.miniapphost.AppbrandContext
import com.tt.miniapphost.HostInfoUtil
import com.tt.miniapphost.entity.AppInfoEntity
import org.json.JSONArray
import org.json.JSONObject

class DeviceInfoApi(context: AbstractProvider) : MiniAppInfoProvider(context) {
    private val infoSource = DeviceInfoSource(context)

    /**
     * These three fields are the launch-type codes 2, 3 and 4 that getLaunchType returns. 0 is its
     * fallback code.
     */
    private val wifiType = 2
    private val mobileType = 3
    private val unknownType = 4

    override fun getPluginList(): JSONArray? {
        return AppEnvironment.getPluginList()
    }

    override fun getPackageList(): JSONArray? {
        return AppEnvironment.getPackageList()
    }

    override fun getAppName(): String? {
        val appInfo: AppInfoEntity? = AppbrandApplication.getInst().appInfo
        // Returns an empty string, not null, when no app info is loaded.
        return if (appInfo == null) "" else appInfo.appName
    }

    override fun getStartTime(): Long {
        val appContext = AppbrandContext.getInst()
        // Returns 0 when there is no current activity or it has no proxy.
        val activityProxy = appContext.currentActivity?.activityProxy ?: return 0
        return activityProxy.startTime
    }

    override fun getLaunchType(): Int {
        // How mode and flags map to codes. Mode 1 gives 2 if primaryFlag is set, otherwise 0. Mode
        // 2 gives 2 when both flags are set, 3 when only primaryFlag is set, 4 when only
        // secondaryFlag is set, and 0 when neither is. Any other mode gives 0.
        return when (LaunchStatus.getInst().mode) {
            1 -> {
                if (LaunchStatus.getInst().primaryFlag) {
                    wifiType
                } else {
                    0
                }
            }
            2 -> {
                if (LaunchStatus.getInst().primaryFlag) {
                    if (LaunchStatus.getInst().secondaryFlag) wifiType else mobileType
                } else {
                    if (LaunchStatus.getInst().secondaryFlag) unknownType else 0
                }
            }
            else -> 0
        }
    }

    override fun getScene(): String? {
        // With a null app id, this returns null without querying the cache.
        return getAppId()?.let { AppInfoCacheHelper.getScene(it) }
    }

    @AnyThread
    override fun getInfoHolder(): InfoHolder {
        // Returns the same instance on every call. Its getters read fresh values each time they
        // are called.
        return infoSource
    }

    override fun getSchemaPath(): String? {
        return AppbrandApplication.getInst().schema
    }

    private class DeviceInfoSource(private val context: AbstractProvider) : InfoHolder() {
        override fun getDeviceId(): String? {
            return BindUtil.getDeviceId(context.applicationContext)
        }

        override fun getOaid(): String? {
            return BindUtil.getDeviceId(context.applicationContext)
        }

        override fun getHostVersion(): String? {
            return HostInfoUtil.getHostVersion()
        }
    }
}
