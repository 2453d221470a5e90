/*
 * Answers an app-info API call by reading app, user and device details from the context's
 * AppInfoProvider and DeviceInfoProvider services, copying them into a CommonInfoApi.Builder, and
 * returning the built value as a successful result.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class AppInfoApi3(apiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    CommonInfoApi(apiRuntime, apiInfoEntity) {
  override fun doInvoke(apiInvokeInfo: ApiInvokeInfo): ApiResult {

    val appInfoService = getContext().getService(AppInfoProvider::class.java)
    val deviceInfoService = getContext().getService(DeviceInfoProvider::class.java)

    val appInfo = appInfoService.getAppInfo()
    val userInfo = appInfoService.getUserInfo2()
    val deviceInfo = deviceInfoService.deviceInfo
    // The device id comes from this provider object, while the OS version and OS name come from
    // deviceInfo.
    val deviceFulInfo = deviceInfoService.provider

    val builder = CommonInfoApi.Builder.create()
    // A null host session is passed to the builder as an empty string, so setHostSession never
    // receives null.
    val builderResult = builder
        .setAid(appInfo.aid)
        .setChannel(appInfo.channel)
        .setVersion(appInfo.version)
        .setUpdateVersion(appInfo.updateVersion)
        .setUid(userInfo.uid)
        .setLogin(userInfo.login)
        .setDid(deviceFulInfo.deviceId())
        .setOsVersion(deviceInfo.osVersion)
        .setHostSession((userInfo.hostSession ?: ""))
        .setDevicePlatform(deviceInfo.osName)
        .build()
    return makeOkResult(builderResult)
  }
}
