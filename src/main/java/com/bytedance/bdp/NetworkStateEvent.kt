/*
 * Subclasses give the brightness, scan and keep-screen-on parts; this class keeps the network
 * listeners and the one connectivity receiver they share. The receiver is made by the first
 * registerListener call and stays registered on the application context.
 */
package com.bytedance.bdp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Vibrator
import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Screen and device service of a running app: brightness, keep-screen-on, code scanning (given by
 * the implementation), the vibrator and network state changes.
 */
abstract class NetworkStateEvent(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {
    /**
     * Copy-on-write so the receiver can walk the list while another thread registers.
     */
    private val networkListeners = CopyOnWriteArrayList<NetworkStateListener>()
    /**
     * Null until the first registration; set under the same lock, so only one receiver is ever
     * registered.
     */
    private var networkReceiver: BroadcastReceiver? = null

    abstract fun setScreenBrightness(brightness: Float, callback: ScreenCallback)

    abstract fun getScreenBrightness(): Float?

    abstract fun scanCode(scanCodeResultListener: NetworkStateListener)

    abstract fun getKeepScreenOnController(): ConfirmCallback

    open fun getLogTag(): String = "NetworkStateEvent"

    /** The screen brightness, 0..1, or null when no window gives it. */
    val currentValue: Float?
        get() = getScreenBrightness()

    /**
     * Each read builds a new Vibration from the application context.
     */
    val networkInfo: Vibration
        get() = Vibration(context.getApplicationContext())

    /**
     * Adds a listener told the network type each time connectivity changes; the first listener
     * starts watching.
     */
    @Synchronized
    fun registerListener(listener: NetworkStateListener) {
        // Later listeners join the list the existing receiver already walks.
        networkListeners.add(listener)
        if (networkReceiver != null) {
            return
        }
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent) {
                val manager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                @Suppress("DEPRECATION")
                val info = manager?.activeNetworkInfo
                @Suppress("DEPRECATION")
                val type = if (info == null || !info.isConnected) "none" else info.typeName.lowercase()
                // Every listener gets each change; onFailed is never called here.
                for (l in networkListeners) {
                    l.onSuccess(type)
                }
            }
        }
        networkReceiver = receiver
        @Suppress("DEPRECATION")
        context.getApplicationContext().registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /** The device vibrator. */
    class Vibration(context: Context) {
        private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

        /**
         * False when the vibrator service is missing, and vibrate then does nothing.
         */
        val isAvailable: Boolean
            get() = vibrator?.hasVibrator() == true

        @Suppress("DEPRECATION")
        fun vibrate(durationMs: Long) {
            vibrator?.vibrate(durationMs)
        }
    }

    fun interface NetworkStateListener {
        fun onSuccess(result: String)

        /**
         * Default no-op, so a lambda needs only onSuccess.
         */
        fun onFailed() {}
    }

    interface ScreenCallback {
        fun onSuccess()

        fun onFailed(message: String)
    }
}
