/*
 * Writes bridge log lines to Android's log under the tag "bridge", prefixed with the class name.
 * Logging happens only when the ByteBridge config has debug enabled, and that config is read again
 * on each call.
 */
package com.bytedance.sdk.bytebridge.base.utils

import android.util.Log
import com.bytedance.sdk.bytebridge.base.ByteBridge

object BridgeLogger {

    fun debug(className: String, message: String) {
        if (ByteBridge.getBridgeConfig().isDebug) {
            Log.d("bridge", "$className - $message")
        }
    }

    fun error(className: String, message: String) {
        if (ByteBridge.getBridgeConfig().isDebug) {
            Log.e("bridge", "$className - $message")
        }
    }
}
