/*
 * Reports the currently connected Wi-Fi network using the Wi-Fi info manager from
 * CompassSensorService. It fails with 21100 when Wi-Fi is off, and with 21101 when the connected
 * network has no valid SSID. Otherwise it returns ssid, bssid, secure and signalStrength. Each
 * path sends exactly one result.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class GetConnectedWifiApiHandler constructor(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    mApiInfoEntity: ApiInfoEntity
) : ConnectedWifiApiBase(sandboxAppApiRuntime, mApiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val compassMonitorService = getAppContext().getService(CompassSensorService::class.java).getWifiInfoManager()
        // Checked first, so connection info is only read while Wi-Fi is on.
        if (!compassMonitorService.isWifiEnabled) {
            callbackResult(
                ApiResult.ApiResultBuilder.ApiResultFactory
                    .createFail(getApiName(), String.format("wifi not turned on"), 21100)
                    .build())
            return
        }

        val wifiInfo = compassMonitorService.getConnectedWifiInfo()
        if (!wifiInfo.hasValidSsid()) {
            callbackResult(
                ApiResult.ApiResultBuilder.ApiResultFactory.createFail(
                    getApiName(),
                    String.format("invalid SSID"), 21101
                ).build()
            )
            return
        }

        callbackOk(ConnectedWifiApiBase.ConnectedWifiResultBuilder.create()
            .ssid(wifiInfo.ssid)
            .bssid(wifiInfo.bssid)
            .secure(wifiInfo.secure)
            .signalStrength(wifiInfo.signalStrength)
            .build()
        )
    }

}
