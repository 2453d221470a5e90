/*
 * Handles a start-Wi-Fi-scan call by checking Wi-Fi first and then GPS through the compass sensor
 * service. Each call ends in exactly one callback, and it returns early on the first failed check.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class StartWifiScanApi(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) :
  AbstractContextApi2(sandboxAppApiRuntime, apiInfoEntity) {
  override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
    val sensorService = getContext().getService(CompassSensorService::class.java)
    val wlMonitor = sensorService.wifiMonitor
    // 是否开启wifi
    if (!wlMonitor.isWifiEnabled) {
      // Wi-Fi being off is reported with error code 21100 before GPS is checked, so when both are
      // off only this error is seen.
      callback(
        ApiResult.Factory.error(
          apiName,
          java.lang.String.format("wifi not turned on"),
          21100
        ).build()
      )
      return
    }
    // 是否开启gps
    if (!sensorService.gpsMonitor.isEnabled()) {
      callback(
        ApiResult.Factory.error(
          apiName,
          java.lang.String.format("gps not turned on"),
          21101
        ).build()
      )
      return
    }
    // Reading isConnected starts the scan (startScan2); whether it started decides ok or fail.
    if (wlMonitor.isConnected) {
      callbackOk()
    } else {
      callbackFail("triggerWifiScan fail")
    }
  }
}
