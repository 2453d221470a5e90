/*
 * Declares a Wi-Fi state source whose connection checks, connected-network query and scan-listener
 * registration are all marked callable from any thread. WifiInfo is a value type compared on all
 * four of its fields.
 */
package com.bytedance.bdp

import androidx.annotation.AnyThread

interface WifiStateMonitor {
  @get:AnyThread
  val isConnected: Boolean

  @get:AnyThread
  val isWifiEnabled: Boolean

  /**
   * 获取已连接的WiFi
   */
  @AnyThread
  fun getConnectedWifiInfo(): WifiInfo

  /**
   * 移除扫描监听
   */
  @AnyThread
  fun removeScanListener()

  @AnyThread
  fun addScanListener(listener: WifiScanListener)

  class WifiInfo(
      /**
       * SSID，WiFi名
       */
      val ssid: String?,
      /**
       * BSSID
       */
      val bssid: String?,
      /**
       * 是否加密
       */
      val secure: Boolean,
      val signalStrength: Int
  ) {
    // This is true only when both SSID and BSSID are known and the SSID does not contain the text
    // unknown ssid.
    fun hasValidSsid(): Boolean {
      return ssid != null && bssid != null && !ssid.contains("unknown ssid")
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WifiInfo) return false

      if (ssid != other.ssid) return false
      if (bssid != other.bssid) return false
      if (secure != other.secure) return false
      if (signalStrength != other.signalStrength) return false

      return true
    }

    override fun hashCode(): Int {
      // A null ssid or bssid contributes 0 through Kotlin's nullable hashCode. For example, with
      // both null, secure true and signalStrength -50, the result is (31*(31*0+0)+1)*31-50 = -19.
      var result = ssid.hashCode()
      result = 31 * result + bssid.hashCode()
      result = 31 * result + (if (secure) 1 else 0)
      result = 31 * result + signalStrength
      return result
    }

    override fun toString(): String {
      return "WifiInfo(SSID=$ssid, BSSID=$bssid, secure=$secure, signalStrength=$signalStrength)"
    }
  }

  interface WifiScanListener {
    @AnyThread
    fun onWifiListChanged(wifiInfoList: List<WifiInfo>)
  }
}
