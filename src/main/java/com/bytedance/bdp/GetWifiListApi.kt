/*
 * Handles a Wi-Fi list API. Under the name onGetWifiList it registers a scan listener on the
 * context's wifi state monitor. Each time the scanned list changes, the listener builds a wifiList
 * array from the hotspots with a valid SSID and pushes it back as an onGetWifiList event. Under
 * any other API name it removes the scan listener instead. Either way the call itself is answered
 * at once with callbackOk, before any scan result arrives.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import org.json.JSONArray

class GetWifiListApi(appContext: AppContext, apiInfoEntity: ApiInfoEntity) : BaseApiHandler(appContext, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val wifiStateMonitor = getContext().getService(CompassSensorService::class.java).getWifiStateMonitor()

        if (TextUtils.equals(getApiName(), "onGetWifiList")) {
            wifiStateMonitor.addScanListener(object : WifiStateMonitor.WifiScanListener {
                override fun onWifiListChanged(wifiInfoList: List<WifiStateMonitor.WifiInfo>) {
                    val jsonArray = JSONArray()
                    for (wifiInfo in wifiInfoList) {
                        //是否为有效的热点
                        if (!wifiInfo.hasValidSsid()) {
                            continue
                        }

                        //将wifi信息添加到一个JSONObject
                        val fb = SandboxJsonObject()
                        fb.put("SSID", wifiInfo.ssid)
                        fb.put("BSSID", wifiInfo.bssid)
                        fb.put("secure", wifiInfo.secure)
                        fb.put("signalStrength", wifiInfo.signalStrength)

                        //将添加到数组中
                        jsonArray.put(fb.toJson())
                    }

                    //响应结果
                    val fb = SandboxJsonObject()
                    fb.put("wifiList", jsonArray)
                    // The callback comes from the invocation that registered the listener, so
                    // every later scan change is sent through it as a new event.
                    apiInvokeInfo.getCallback().send(ApiInvokeInfo.ApiInvokeInfoHelper.create(getApiRuntime(), "onGetWifiList", EventData(fb)).build())
                }
            })
        } else {
            wifiStateMonitor.removeScanListener()
        }
        callbackOk()
    }
}
