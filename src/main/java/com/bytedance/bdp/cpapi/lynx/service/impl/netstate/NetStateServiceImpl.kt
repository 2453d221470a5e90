/*
 * Watches connectivity broadcasts and forwards network changes to Lynx as onNetworkStatusChange
 * events. Each event carries a JSON string with isConnected and networkType. Every broadcast
 * reschedules refreshTask on the main looper 500 ms later, so a burst of broadcasts collapses into
 * one checkNetworkState call. That method compares the new reading with the stored flag, type and
 * timestamp, and stays silent on the first reading. It sends any other change at once, except
 * "none", which it holds back for debounceMillis so that a quick recovery can cancel it.
 */
package com.bytedance.bdp.cpapi.lynx.service.impl.netstate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.bytedance.bdp.bdlynxapi.BDLynxApiContext
import com.bytedance.bdp.bdpbase.util.NetUtil
import org.json.JSONObject

class NetStateServiceImpl(baContext: com.bytedance.bdp.AbstractProvider) : com.bytedance.bdp.ApiHandlerBase4(baContext) {
    // 获取Handler用于延迟处理
    val mainHandler = Handler(Looper.getMainLooper())

    // 防抖延迟时间（毫秒）
    private val debounceMillis = 1000L

    // 上次事件时间
    private var lastCheckTime = 0L
    private var isConnected = false

    // 延迟的任务
    private var pendingRunnable: Runnable? = null

    /**
     * Type from the last accepted check. It is null until the first check, and that first reading
     * only sets the baseline without sending an event.
     */
    private var lastNetworkType: String? = null

    /**
     * One shared instance, so that removeCallbacks in the receiver can find and cancel the run
     * posted for the previous broadcast.
     */
    val refreshTask = NetStateRefreshTask()

    inner class NetStateRefreshTask: Runnable {
        override fun run() {
            checkNetworkState()
        }
    }

    init {
        val wifiManagerProvider = WifiManagerProvider(baContext)
        // The receiver is registered on the application context, so every connectivity change from
        // then on schedules a check.
        context.applicationContext.registerReceiver(
                NetworkBroadcastReceiver(),
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    inner class NetworkBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            mainHandler.removeCallbacks(refreshTask)
            mainHandler.postDelayed(refreshTask, 500)
        }
    }

    fun checkNetworkState() {
        val newConnected = NetUtil.isNetworkConnected(context.applicationContext)
        val newType = getApiName()
        val now = System.currentTimeMillis()

        // If the connection and type are unchanged within 1000 ms of the last check, only the
        // timestamp moves forward, so steady repeats keep extending the quiet window. With the
        // same state 1500 ms after the last check, this test fails and the state is sent again.
        if (isConnected == newConnected && newType == lastNetworkType && now - lastCheckTime <= debounceMillis) {
            lastCheckTime = now
            return
        }

        val oldType = lastNetworkType
        isConnected = newConnected
        lastNetworkType = newType

        // 首次不消费事件最多更新一次数据
        if (oldType == null) {
            return
        }

        // 更新时间
        lastCheckTime = now

        if (newType == "none") {
            val runnable = object : Runnable {
                override fun run() {
                    sendNetworkStatus(newType, newConnected)
                }
            }
            pendingRunnable = runnable
            // 延迟发送，若期间网络恢复则取消
            mainHandler.postDelayed(runnable, debounceMillis)
        } else {
            // 立即发送事件
            mainHandler.removeCallbacks(pendingRunnable)
            // This cancels a held-back "none" event that is still pending, so a drop shorter than
            // debounceMillis reaches Lynx only as the recovered type.
            sendNetworkStatus(newType, newConnected)
        }
    }

    /**
     * The event arguments are the event name followed by the JSON text. context must be a
     * BDLynxApiContext, or the cast throws ClassCastException.
     */
    private fun sendNetworkStatus(networkType: String, connected: Boolean) {
        val networkStatus = JSONObject()
        networkStatus.put("isConnected", connected)
        networkStatus.put("networkType", networkType)

        val params = ArrayList<Any>()
        params.add("onNetworkStatusChange")
        params.add(networkStatus.toString())

        (context as BDLynxApiContext).triggerLynxEvent(
                params = params
        )
    }

    /** The current network type ("wifi", "2g".."5g", "unknown" or "none"). */
    override fun getApiName(): String {
        val connectivityManager = context.applicationContext.getSystemService(
                Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(
                    connectivityManager.activeNetwork
            )
            // Cellular is tested before Wi-Fi, so a network that reports both transports is
            // described by its generation.
            if (networkCapabilities == null) {
                return "none"
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return NetUtil.getNetGeneration(context.applicationContext)
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return "wifi"
            } else {
                return "unknown"
            }
        } else {
            // Before API 23, a missing or unavailable activeNetworkInfo maps to "none".
            val info = connectivityManager.activeNetworkInfo
            return if (info != null && info.isAvailable) {
                when (info.type) {
                    ConnectivityManager.TYPE_MOBILE -> {
                        return NetUtil.getNetGeneration(context.applicationContext)
                    }
                    ConnectivityManager.TYPE_WIFI -> {
                        "wifi"
                    }
                    else -> {
                        "unknown"
                    }
                }
            } else {
                "none"
            }
        }
    }
}
