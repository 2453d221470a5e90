/*
 * Supplies device details to DeviceInfoProvider callers through one SystemInfoSource, built with
 * the provider and returned by every getProvider call. The source reads each value on demand from
 * the application context or from singletons. It covers CPU level, device id, device scores from
 * the BDP_DEVICE_SCORES setting, a Wi-Fi signal bucket from the current connection's RSSI, a
 * locale tag, and viewport info.
 */
package com.bytedance.bdp

import android.content.Context
import android.net.wifi.WifiManager
import android.text.TextUtils
import androidx.annotation.AnyThread
import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.bdp.bdpbase.util.BindUtil
import com.tt.miniapp.util.SystemInfoUtil

class SystemInfoApi(context: BaseContext) : DeviceInfoProvider(context) {
    private val infoSource = SystemInfoSource(context)

    @AnyThread
    override fun getProvider(): DeviceIdInfo {
        return infoSource
    }

    private class SystemInfoSource(private val context: BaseContext) : DeviceIdInfo() {
        override fun cpuLevel(): Int {
            return BindUtil.getCpuLevel(context.applicationContext)
        }

        override fun deviceId(): String? {
            return DeviceUtils.getDeviceId()
        }

        override fun deviceScores(): DeviceIdInfo.DeviceScores {
            val deviceScores = ConfigSettings.getSettings(context.applicationContext, ConfigKey.BDP_DEVICE_SCORES)
            HostDependManager.getInst().isDeviceScoreEnabled()

            var cpu: Double = 0.0
            var gpu: Double = 0.0
            var memory: Double = 0.0
            var overall: Double = 0.0

            // If no settings object is found, all four scores stay 0.0.
            if (deviceScores != null) {
                // A score is kept only when its string form is not "0". A missing key and "0" both
                // give 0.0, and a non-numeric string also gives 0.0 through optDouble's fallback.
                cpu = if ("0" != deviceScores.optString("cpu", "0")) deviceScores.optDouble("cpu", 0.0) else 0.0
                gpu = if ("0" != deviceScores.optString("gpu", "0")) deviceScores.optDouble("gpu", 0.0) else 0.0
                memory = if ("0" != deviceScores.optString("memory", "0")) deviceScores.optDouble("memory", 0.0) else 0.0
                overall = if ("0" != deviceScores.optString("overall", "0")) deviceScores.optDouble("overall", 0.0) else 0.0
            }
            return DeviceIdInfo.DeviceScores(cpu, gpu, memory, overall)
        }

        override fun wifiLevel(): Int {
            val w = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiConnectedState = w.connectionInfo

            // RSSI buckets: 0 to -50 gives 4, -51 to -70 gives 3, -71 to -80 gives 2, and -81 to
            // -100 gives 1. For example, -75 gives 2. A positive RSSI or one below -100 gives 0.
            val rssi = wifiConnectedState.rssi
            var wifiLevel = 0
            if (rssi <= 0 && rssi >= -50) { //最强
                wifiLevel = 4
            } else if (rssi < -50 && rssi >= -70) { //较强
                wifiLevel = 3
            } else if (rssi < -70 && rssi >= -80) { //较弱
                wifiLevel = 2
            } else if (rssi < -80 && rssi >= -100) { //微弱
                wifiLevel = 1
            } else {
                wifiLevel = 0
            }
            return wifiLevel
        }

        override fun language(): String? {
            val l = LocaleManager.getInstance()
            val locale = l.currentLocale
            // A locale of en and US gives "en_US", an empty country gives just "en", and no
            // current locale gives null.
            if (locale != null) {
                val lang = locale.language
                val country = locale.country
                return if (!TextUtils.isEmpty(country)) {
                    "${lang}_$country"
                } else lang
            }
            return null
        }

        override fun viewportInfo(): DeviceIdInfo.ViewportInfo {
            return SystemInfoUtil.getViewportInfo(context.applicationContext)
        }
    }
}
