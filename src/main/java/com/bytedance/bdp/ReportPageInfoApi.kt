/*
 * Collects app, device, network and user details from runtime services and sends them as one
 * report through BaseReportApi. Two JSON builders are filled independently, one with app and
 * environment fields and one with user identity. Both then go, together with the ad parameters,
 * into a single ReportBuilder call.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.tt.miniapp.manager.NetworkUtil
import java.util.Locale

class ReportPageInfoApi(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) : BaseReportApi(sandboxAppApiRuntime, apiInfoEntity) {
    /**
     * Services are fetched from the runtime on each invocation, and every put happens before
     * report, so the report carries all the fields read here.
     */
    override fun onInvoke(apiInvokeInfo: ApiInvokeInfo) {
        val appInfoProvider = getRuntime().getService(AppInfoProvider::class.java)
        val deviceInfoProvider = getRuntime().getService(DeviceInfoProvider::class.java)
        val pageInfoProvider = getRuntime().getService(PageInfoProvider::class.java)
        // The running app's own info: its id and when it was launched.
        val loadInfoProvider = pageInfoProvider.context.getAppInfo()
        val paramsJsonBuilder = SandboxJsonObject()
        val userParamsJsonBuilder = SandboxJsonObject()
        val appInfo = appInfoProvider.getAppInfo()
        val deviceInfo = deviceInfoProvider.deviceInfo
        val deviceIdInfo = deviceInfoProvider.provider
        val userInfo = appInfoProvider.getUserInfo2()
        // The "page_type" key is filled from retryCount and "load_duration" from the launch time. Any
        // change to these keys changes what the report receives.
        paramsJsonBuilder.put("page_type", pageInfoProvider.retryCount)
        paramsJsonBuilder.put("app_id", appInfo.aid)
        paramsJsonBuilder.put("app_name", appInfo.appName)
        paramsJsonBuilder.put("channel", appInfo.channel)
        paramsJsonBuilder.put("app_version", appInfo.version)
        paramsJsonBuilder.put("version_code", appInfo.updateVersion)
        paramsJsonBuilder.put("device_type", deviceInfo.model)
        paramsJsonBuilder.put("os_version", deviceInfo.osVersion)
        // Locale.ROOT keeps the lowercased values the same whatever the device locale, for example
        // under Turkish dotted and dotless i rules.
        paramsJsonBuilder.put("os", deviceInfo.osName.lowercase(Locale.ROOT))
        paramsJsonBuilder.put("m_app_id", loadInfoProvider.getAppId())
        paramsJsonBuilder.put("load_duration", loadInfoProvider.getLaunchTime())
        paramsJsonBuilder.put("net_type", NetworkUtil.getNetworkType(getRuntime().getApplicationContext()).name.lowercase(Locale.ROOT))
        // User fields go into a separate object passed through setUserInfo, not into the app info
        // object.
        userParamsJsonBuilder.put("user_id", userInfo.userId)
        userParamsJsonBuilder.put("device_id", deviceIdInfo.deviceId())
        userParamsJsonBuilder.put("is_login", userInfo.isLogin)
        // The ad info is the running app's ad parameters, read through the same context as
        // loadInfoProvider.
        report(
            BaseReportApi.ReportBuilder.create()
                .setAdInfo(
                    pageInfoProvider.context.getAppInfo().getAdParams()
                ).setAppInfo(
                    paramsJsonBuilder.toJson()
                ).setUserInfo(userParamsJsonBuilder.toJson()).build()
        )
    }

}
