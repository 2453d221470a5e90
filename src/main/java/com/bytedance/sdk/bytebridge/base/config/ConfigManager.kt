/*
 * The main-thread Handler is built lazily on the first getMainHandler call and then reused.
 * isMainThread compares the calling thread's looper with the main looper.
 */
package com.bytedance.sdk.bytebridge.base.config

import android.os.Handler
import android.os.Looper

/**
 * The bridge's main thread and its handler.
 */
object ConfigManager {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    fun getMainHandler(): Handler = handler
}
