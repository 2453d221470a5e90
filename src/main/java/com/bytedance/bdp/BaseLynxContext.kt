/*
 * A provider base that sets up its services lazily. The first getService call runs the subclass's
 * initServices under a class-wide lock; initServices fills a map from service class to handler
 * through registerService. Later calls only look up that map.
 */
package com.bytedance.bdp

import android.app.Activity
import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.bdp.g3.registry.PluginManager

abstract class BaseLynxContext : AbstractProvider() {
  private var servicesInitialized = false
  private val serviceMap: MutableMap<Class<*>, AppBaseContextHandler<*>> = HashMap()

  init {
    val applicationProvider = PluginManager.getInst().getService(ApplicationProvider::class.java)
    applicationProvider.getApplication()
  }

  override fun <T : AppBaseContextHandler<*>?> getService(cls: Class<T>): T {
    if (!servicesInitialized) {
      synchronized(BaseLynxContext::class.java) {
        if (!servicesInitialized) {
          initServices()
          servicesInitialized = true
        }
      }
    }
    // A class with no registered handler throws TypeCastException instead of returning null.
    return serviceMap[cls] as T? ?: throw TypeCastException("null cannot be cast to non-null type T")
  }

  protected abstract fun initServices()
  fun <T : AppBaseContextHandler<*>> registerService(
    serviceClass: Class<T>,
    serviceClassImpl: T
  ) {
    serviceMap[serviceClass] = serviceClassImpl
  }

  override fun getCurrentActivity(): Activity? {
    return null
  }
}
