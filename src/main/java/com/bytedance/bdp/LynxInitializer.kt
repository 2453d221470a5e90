/*
 * Sets up the Lynx environment once, when a context is first bound, using settings and providers
 * from the host's LynxHostProvider plugin service. An atomic compare-and-set makes the setup run
 * at most once, even when calls overlap. isContextReady asks the Lynx environment itself whether
 * it is ready.
 */
package com.bytedance.bdp

import android.content.Context
import com.bytedance.bdp.g3.registry.PluginManager
import com.lynx.tasm.LynxEnv
import java.util.concurrent.atomic.AtomicBoolean

open class LynxInitializer : ContextBoundCallback {
    /**
     * Becomes true on the first call, even if setup is then skipped because there is no
     * application.
     */
    private var initialized = AtomicBoolean()

    override fun onContextBound(context: Context) {
        // Lynx is set up once; later calls return at once.
        if (!initialized.compareAndSet(false, true)) {
            return
        }
        val hostService = PluginManager.getInstance().getService(LynxHostProvider::class.java)
        val application = hostService.getApplication()
        // Without a host application nothing is configured, and because the flag is already set,
        // later calls do not try again.
        if (application != null) {
            val lynxEnv = LynxEnv.inst()
            lynxEnv.b(hostService.isDebug())
            lynxEnv.a(false)
            lynxEnv.a(hostService.createResourceProvider(context))
            lynxEnv.a(hostService.getLynxModuleProvider())
            lynxEnv.a(application, hostService.getTemplateLoader(), hostService.getPlatformProvider(), hostService.getBehaviors(), hostService.getResourceLoader())
        }
    }

    override fun isContextReady(): Boolean {
        return LynxEnv.inst().m()
    }
}
