/*
 * Shares one application-wide registration for the audio-becoming-noisy broadcast among any number
 * of receivers, passing each delivery on to all of them. register and unregister change the shared
 * list under the object's lock. The platform registration is made when the list is empty at
 * register time and removed when the last receiver is taken out.
 */
package com.tt.miniapp.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import androidx.annotation.AnyThread
import com.tt.miniapphost.AppbrandContext

/**
 * 全局的 AUDIO_BECOMING_NOISY Receiver
 * */
object AudioBroadcastManager {

    /**
     * 保存注册进来的 Receiver
     */
    private val receivers :ArrayList<BroadcastReceiver> by lazy {
        arrayListOf<BroadcastReceiver>()
    }

    /**
     * 转发全局广播给已注册的 Receiver
     */
    private val realBecomingNoisyBroadcastReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                receivers.forEach {
                    // Each registered receiver gets the same context and intent the platform
                    // delivered, in list order.
                    it.onReceive(context,intent)
                }
            }
        }
    }

    /**
     * 注册 Receiver，第一个 Receiver 注册时才注册全局广播
     * @param receiver 要注册的 Receiver
     */
    @AnyThread
    fun register (receiver: BroadcastReceiver) {
        synchronized(this) {
            // Checked before adding, so only a register call that finds no receivers registers
            // with the platform.
            if(receivers.isEmpty())
                AppbrandContext.getInst().applicationContext.registerReceiver(
                    realBecomingNoisyBroadcastReceiver,
                    IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
                )
            // A receiver already present is not added twice, so it is called once per broadcast
            // and one unregister call removes it.
            if(receivers.contains(receiver)){
                return
            }
            receivers.add(receiver)
        }
    }

    /**
     * 反注册 Receiver，最后一个 Receiver 移除后注销全局广播
     * @param receiver 要反注册的 Receiver
     */
    @AnyThread
    fun unregister (receiver: BroadcastReceiver) {
        synchronized(this) {
            val removed = receivers.remove(receiver)
            // Only a removal that actually empties the list unregisters. Unregistering an unknown
            // receiver therefore never reaches unregisterReceiver.
            if(removed && receivers.isEmpty())
                AppbrandContext.getInst().applicationContext.unregisterReceiver(realBecomingNoisyBroadcastReceiver)
        }
    }
}
