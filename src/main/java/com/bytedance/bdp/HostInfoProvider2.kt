/*
 * Provides the host's user and app information. User info is read from UserInfoManager on every
 * call, while app info is built once from the app-info service's launch params plus the device id
 * and then cached in hostInfo.
 */
package com.bytedance.bdp

import androidx.annotation.AnyThread
import androidx.annotation.WorkerThread
import com.bytedance.bdp.bdpbase.util.BindUtil
import com.tt.miniapp.manager.UserInfoManager
import com.bytedance.bdp.g3.registry.PluginManager

class HostInfoProvider2 (context: ApiContext) : AppInfoProvider(context) {
    private var hostInfo: AidProvider? = null
    /**
     * 获取用户信息
     */
    @WorkerThread
    override fun getUserInfo2(): UserInfo2 {
        val info = UserInfoManager.getHostClientUserInfo()
        return UserInfo2(info.userId, info.secUid, info.sessionId, info.isLogin)
    }

    /**
     * 获取App信息
     */
    @AnyThread
    override fun getAppInfo(): AidProvider {
        // After the first build the cached value is returned, so later changes to the launch
        // params are not picked up.
        val cached = hostInfo
        if (cached != null) {
            return cached
        }
        // The host's init params are the launch params of its app-info service.
        val params = PluginManager.getInstance().getService(MiniAppInfoProvider2::class.java).getLaunchParams() as AppConfig2
        val info = AidProvider(params.getAppId(), params.getAppName(), params.channel, params.updateVersionCode, params.getVersionCode(),
                BindUtil.getDeviceId(getContext().getApplicationContext()))
        hostInfo = info
        return info
    }
}
