/*
 * Holds a base context and, on first access of its private property, fetches the WifiManager
 * system service.
 */
package com.bytedance.bdp.cpapi.lynx.service.impl.netstate

import android.content.Context
import android.net.wifi.WifiManager
import com.bytedance.bdp.appbase.base.BaseContext

class WifiManagerProvider(val sbContext: BaseContext) {
    private val wifiManager by lazy {
        sbContext.applicationContext.getSystemService(
                Context.WIFI_SERVICE)
                as WifiManager
    }
}
