/*
 * Each listed plugin class is resolved first through the BdpCoreService registry and then through
 * Class.forName. The class is instantiated and executed when it is a Command.
 */
package com.bytedance.bdp

import com.bytedance.bdp.g3.registry.PluginManager

/**
 * Loads the registered BdpService plugin classes and runs them once.
 */
object BdpServicePluginLoader {
  /**
   * The key is passed to findClass together with the class name.
   */
  private val pluginClassNames =
    mapOf("miniapp" to "com.tt.miniapphost.bdp.BdpServicePluginHotfix")

  @Volatile
  private var loaded = false

  fun loadPlugins() {
    // prevent multiple calling
    if (loaded) {
      return
    }
    // The flag is set before anything loads, so an entry that fails is not retried by later calls.
    loaded = true

    for ((key, value) in pluginClassNames) {
      try {
        var klass: Class<*>? = PluginManager.getInst().getService(BdpCoreService::class.java).findClass(
          key, value
        )

        if (klass == null) {
          try {
            klass = Class.forName(value)
          } catch (t: Throwable) {
            // do nothing
          }
        }

        if (klass != null) {
          // An instance that is not a Command is created and then dropped.
          val obj = klass.newInstance()
          if (obj is Command) {
            obj.execute()
          }
        }
      } catch (throwable: Throwable) {
        // A failure for one entry is printed, and the loop moves on to the next entry.
        throwable.printStackTrace()
      }
    }
  }
}
