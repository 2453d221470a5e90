/*
 * Loads a host-process service implementation by reflection and forwards binder requests to it.
 * getInstance hands out one shared loader. The implementation is looked up on the first binder
 * request, first through the plugin manager and then on the app's own class path, and the instance
 * is kept for later calls.
 */
package com.tt.miniapphost.process.base

import android.os.IBinder
import com.bytedance.bdp.BdpCoreService
import com.bytedance.bdp.g3.registry.PluginManager

open class HostProcessServiceLoader private constructor() : IHostProcessService {
    private var service: IHostProcessService? = null

    override fun getHostProcessCrossProcessCallBinder(): IBinder? {
        // If lookup, creation or the type check fails, service stays null, so this call returns
        // null and the next call tries again.
        if (service == null) {
            try {
                // The plugin's class loader is asked first, the own class path is the fallback
                service = (PluginManager.getInstance()
                    .getService(BdpCoreService::class.java).findClass(
                        "com.tt.miniapp.AppbrandHostProcessImpl",
                        "miniapp"
                    ) ?: try {
                        Class.forName("com.tt.miniapp.AppbrandHostProcessImpl")
                    } catch (e: Throwable) {
                        null
                    })?.newInstance().let { if (it is IHostProcessService) it else null }
            } catch (e: Throwable) {
            }
        }
        return service?.getHostProcessCrossProcessCallBinder()
    }

    companion object {
        @Volatile
        private var INSTANCE: HostProcessServiceLoader? = null

        @JvmStatic
        fun getInstance(): HostProcessServiceLoader {
            return INSTANCE ?: synchronized(
                HostProcessServiceLoader::class.java
            ) {
                // The second check inside the lock keeps two threads that both saw null from each
                // creating a loader.
                INSTANCE ?: HostProcessServiceLoader().also { INSTANCE = it }
            }
        }
    }
}
