/*
 * Records disabled plugin method names in a process-wide synchronized set that any thread may add
 * to. Adding a name twice keeps one entry but logs each time.
 */
package com.tt.miniapp.jsbridge

import com.tt.miniapphost.AppBrandLogger
import java.util.Collections

/**
 * The JS bridge's plugin methods: a host method called through the bridge is disabled as a plugin
 * method before the host runs it.
 */
object JsBridgeManager {
    private val disabledPluginMethods: MutableSet<String> = Collections.synchronizedSet(HashSet())

    @JvmStatic
    fun disablePluginMethod(method: String) {
        disabledPluginMethods.add(method)
        AppBrandLogger.d("JsBridgeManager", "plugin method disabled", method)
    }
}
