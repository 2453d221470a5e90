/*
 * Builds the host info answer synchronously through the BaseHostParams builder. App id, channel
 * and versions come from the app info service, and the user's id, login and session from its user
 * info. The OS name and version come from the device info service.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult

/** getHostInfoSync: the host app, its user and the device, as the app and device info services give them. */
class GetHostInfoSyncApi(apiContext: ApiContext, apiInfo: ApiInfoEntity) : BaseHostParams(apiContext, apiInfo) {
    override fun invokeApi(apiInvokeInfo: ApiRequestEntity): ApiResult {
        val appInfoService = getApiRuntime().getService(AppInfoProvider::class.java)
        // The device id is read from this service's provider, not from deviceInfo.
        val deviceInfoService = getApiRuntime().getService(DeviceInfoProvider::class.java)
        val appInfo = appInfoService.getAppInfo()
        val userInfo = appInfoService.getUserInfo2()
        val deviceInfo = deviceInfoService.deviceInfo
        // A null host session becomes "" through the Elvis operator, so the answer always holds a
        // string there.
        return makeOkResult(
            BaseHostParams.Builder.create()
                .setAppId(appInfo.aid)
                .setChannel(appInfo.channel)
                .setVersion(appInfo.version)
                .setUpdateVersion(appInfo.updateVersion)
                .setUserId(userInfo.uid)
                .setLogin(userInfo.login)
                .setDeviceId(deviceInfoService.provider.deviceId())
                .setOsVersion(deviceInfo.osVersion)
                .setHostSession(userInfo.hostSession ?: "")
                .setDevicePlatform(deviceInfo.osName)
                .build()
        )
    }
}
