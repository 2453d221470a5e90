/*
 * Publishes monitoring events through a JsEventPublisher obtained on demand. Each send first runs
 * createOneCardSdk, which looks up RequestExecutor and MiniAppInfoProvider2 through PluginManager.
 * It then builds a header from the launch params and asks the executor for a publisher. If either
 * service is missing, it returns null and the event is dropped without notice. Creation is
 * synchronized on this object, but publishing runs outside that lock.
 */
package com.bytedance.bdp

import android.content.Context
import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.g3.registry.PluginManager
import org.json.JSONException
import org.json.JSONObject

object OneCardSdkHelper {

    /**
     * Equality and hashing cover aid, header and config URLs, folding the three hash codes with
     * the multiplier 31.
     */
    private class InitParams(
            val aid: String,
            val headerInfo: JSONObject,
            val configUrl: List<String>
    ) {
        override fun toString(): String {
            return "InitParams(aid=$aid, headerInfo=$headerInfo, configUrl=$configUrl)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InitParams) return false

            if (aid != other.aid) return false
            if (headerInfo != other.headerInfo) return false
            if (configUrl != other.configUrl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = aid.hashCode()
            result = 31 * result + headerInfo.hashCode()
            result = 31 * result + configUrl.hashCode()
            return result
        }
    }

    // OneCard SDK初始化
    @Synchronized
    private fun createOneCardSdk(context: Context): JsEventPublisher? {
        val requestExecutor = PluginManager.getInst().getService(RequestExecutor::class.java)
        if (requestExecutor == null) {
            return null
        }

        val appInfoService = PluginManager.getInst().getService(MiniAppInfoProvider2::class.java)
        if (appInfoService == null) {
            return null
        }
        val launchParams = appInfoService.getLaunchParams() as AppConfig2

        val bdiHeader = JSONObject()
        // A JSONException is logged, and the header keeps the fields put before the failure.
        // Creation still continues.
        try {
            bdiHeader.put("device_id", launchParams.deviceId)
            bdiHeader.put("channel", launchParams.channel)
            bdiHeader.put("host_aid", launchParams.appId)
            bdiHeader.put("app_version", launchParams.appVersion)
            bdiHeader.put("update_version_code", launchParams.versionCode)
        } catch (e: JSONException) {
            BdpLog.error("OneCardSDKMonitor", e.message)
        }

        // The aid is a fixed value. toList copies the holder's URLs, so later changes to the
        // holder do not reach this call.
        val initParams = InitParams("2035", bdiHeader, ConfigUrlHolder.urls.toList())
        val monitor = requestExecutor.execute(context, initParams.aid, initParams.headerInfo, initParams.configUrl)
        return monitor
    }

    fun sendEvent(context: Context, serviceName: String, code: Int, obj: JSONObject?) {
        val monitor = createOneCardSdk(context)
        // A fresh publisher is requested on every send. The safe call skips publishing whenever
        // creation returned null.
        monitor?.publishWithCode(serviceName, code, obj)
    }

    fun sendEventWithExtras(context: Context, serviceName: String, obj: JSONObject?, extraObj: JSONObject?, detailObj: JSONObject?) {
        val monitor = createOneCardSdk(context)
        // Sends the main, extra and detail objects separately, and each may be null.
        monitor?.publishWithDetails(serviceName, obj, extraObj, detailObj)
    }
}
