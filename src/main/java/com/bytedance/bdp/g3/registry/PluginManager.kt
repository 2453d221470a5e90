/*
 * Keeps one process-wide registry of services, apps and service descriptions that plugins
 * contribute through ServiceRegistry objects. registerPlugin merges a registry into the shared
 * concurrent collections, starting with EmptyServiceRegistry during construction. getService
 * checks cached instances, registered classes and fallbackLoader before it calls loadPlugins.
 * loadPlugins turns pending plugin class names into registries when BdpCoreService allows them.
 * getBdpApps reaches a host plugin manager class by reflection and merges the app list it returns.
 */
package com.bytedance.bdp.g3.registry

import android.util.Log
import com.bytedance.bdp.BaseService
import com.bytedance.bdp.BdpApp
import com.bytedance.bdp.BdpCoreService
import com.bytedance.bdp.BdpServiceInfo
import com.bytedance.bdp.BdpServicePluginLoader
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The private constructor means the single instance lives in InstanceHolder and is returned by
 * instance, getInstance() and getInst().
 */
open class PluginManager private constructor() {

    companion object{
        @JvmField
        val instance = PluginManager.InstanceHolder.INSTANCE

        @JvmStatic
        fun getInstance(): PluginManager = instance

        @JvmStatic
        fun getInst(): PluginManager = instance
    }

    private object InstanceHolder {
        val INSTANCE = PluginManager()
    }

    /**
     * Pending plugins. The key is checked by isAllowed and tried first with findClass. The value
     * is passed along and is loaded with Class.forName if findClass yields null.
     */
    private val pluginClassNames = ConcurrentHashMap<String, String>()

    private val bdpApps = CopyOnWriteArrayList<BdpApp>()

    /**
     * Maps class names to implementation classes. getService instantiates one on the first request
     * and caches it in serviceInstanceMap under the requested class's name.
     */
    private val serviceClassMap = ConcurrentHashMap<String, Class<out BaseService>>()

    private val serviceInstanceMap = ConcurrentHashMap<String, BaseService>()

    private val serviceList = CopyOnWriteArrayList<BdpServiceInfo>()

    /**
     * 是否已经初始化
     */
    var isInitialized = false

    /**
     * Runs after the collections above are initialized, which registerPlugin needs.
     */
    init{
        registerPlugin(EmptyServiceRegistry())
    }

    private var fallbackLoader: ServiceProvider? = null

    private fun loadPlugins(){
        synchronized(this){
            if (pluginClassNames.isNotEmpty()){
                val coreServiceName = BdpCoreService::class.java.name
                // Throws Error when BdpCoreService has no cached instance. Error is not an
                // Exception, so the catch in getService does not stop it.
                val coreService = serviceInstanceMap[coreServiceName] as BdpCoreService? ?: throw Error("BdpCoreService not implemented")
                val iterator = pluginClassNames.iterator()
                while (iterator.hasNext()){
                    val (dynamicPluginProviderClsName, lastChancePluginClsName) = iterator.next()
                    if (coreService!!.isAllowed(dynamicPluginProviderClsName)){
                        var exception: Exception? = null
                        var dynamicPluginProviderCls: Class<*>? = null

                        try {
                            dynamicPluginProviderCls = instance.getService(BdpCoreService::class.java)!!.findClass(dynamicPluginProviderClsName, lastChancePluginClsName)
                        } catch (e: Exception) {
                            exception = e
                        }
                        // A failure in findClass skips this entry. The entry stays pending and is
                        // retried on the next loadPlugins call, as it is after a failed
                        // instantiation or cast.
                        if (exception == null) {
                            if (dynamicPluginProviderCls == null) {
                                try {
                                    dynamicPluginProviderCls = Class.forName(lastChancePluginClsName)
                                } catch (t: Throwable) {
                                }
                            }
                            if (dynamicPluginProviderCls != null) {
                                try {
                                    val cp = dynamicPluginProviderCls.newInstance()
                                    registerPlugin(cp as ServiceRegistry)
                                    iterator.remove()
                                } catch (e: Exception) {
                                    exception = e
                                }
                            } else {
                                try {
                                    Log.e("Bdp", "providerCls is null...")
                                } catch (e: Exception) {
                                    exception = e
                                }
                            }
                        }
                        if (exception != null) {
                            exception.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Lookup order: cached instance, registered class, fallbackLoader, then loading pending
     * plugins and retrying the class map. Any exception, including one from a constructor, gives
     * null. The result is typed non-null as the callers use it; a missing service reaches them as
     * null all the same.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : BaseService> getService(c: Class<T>): T {
        try {
            var instance = this.serviceInstanceMap.get(c.name)
            if (null == instance) {
                val clz = this.serviceClassMap.get(c.name)
                if (clz != null) {
                    instance = clz.newInstance() as BaseService
                    this.serviceInstanceMap.put(c.name, instance)
                }
            }
            if (null == instance && fallbackLoader != null) {
                instance = fallbackLoader!!.getService(c) as BaseService?
            }
            // The class map is read again after loadPlugins, because a newly registered plugin may
            // have added this service class.
            if (null == instance) {
                loadPlugins()
                val clz = this.serviceClassMap.get(c.name)
                if (clz != null) {
                    instance = clz.newInstance()
                    this.serviceInstanceMap.put(c.name, instance)
                }
            }
            return instance as T
        } catch (e: Exception) {
            e.printStackTrace()
            return null as T
        }
    }

    fun loadBdpApps(): List<BdpApp>? {
        var bdpPluginManagerCls: Class<*>? = null;

        try {
            // Any exception here returns null without trying Class.forName.
            bdpPluginManagerCls = instance.getService(BdpCoreService::class.java)!!.findFallbackClass("com.tt.miniapphost.bdp.BdpPluginManager", "bdp_platform")
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        if (bdpPluginManagerCls == null) {
            try {
                bdpPluginManagerCls = Class.forName("com.tt.miniapphost.bdp.BdpPluginManager")
            } catch (t: Throwable) {
                // 找不到类时保持为 null
            }
        }

        // If the class is still null, !! throws NullPointerException, which is caught below, so
        // the result is null. getBdpApps is invoked as a static method.
        try {
            val getBdpAppsDynamicMethod = bdpPluginManagerCls!!.getMethod("getBdpApps")
            val bdpApps = getBdpAppsDynamicMethod.invoke(null)
            return if (bdpApps is List<*>) bdpApps as List<BdpApp> else null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Null registries and null members are skipped. Apps and service infos are appended without
     * de-duplication, while serviceClassMap entries replace earlier ones with the same key.
     */
    private fun registerPlugin(registry: ServiceRegistry?) {
        if (null != registry) {
            registry.bdpApps?.let { bdpApps.addAll(it) }
            registry.serviceClassMap?.let { serviceClassMap.putAll(it) }
            registry.serviceList?.let { serviceList.addAll(it) }
        }
    }

    /**
     * Adds reflected apps that are not already present by equals, then returns the shared live
     * list. The list is unchanged if reflection yields null.
     */
    fun getBdpApps(): List<BdpApp> {
        val apps = loadBdpApps()
        if (apps != null){
            for (app in apps){
                if (bdpApps.contains(app)) continue
                bdpApps.add(app)
            }
        }
        return bdpApps
    }

    /**
     * Loads pending plugins first so that their service infos are included.
     */
    fun getServices(): MutableList<BdpServiceInfo> {
        loadPlugins()
        return serviceList
    }

    fun releaseResources() {
        BdpServicePluginLoader.loadPlugins()
    }

    /**
     * Caches the instance under the class name and replaces any earlier one. getService then
     * returns it directly. A null class is ignored.
     */
    fun <T : BaseService> registerService(serviceClazz: Class<T>?, service: T) {
        if (serviceClazz != null) {
            serviceInstanceMap[serviceClazz.name] = service
        }
    }
}
