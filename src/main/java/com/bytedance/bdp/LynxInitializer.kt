package com.bytedance.bdp

import android.content.Context
import com.bytedance.bdp.g3.registry.PluginManager
import com.lynx.tasm.LynxEnv
import java.util.concurrent.atomic.AtomicBoolean

open class LynxInitializer : ContextBoundCallback {
    private var initialized = AtomicBoolean()

    override fun initLynx(context: Context) {
        // compareAndSet(true, true) only checks the flag and never sets it, and nothing here sets
        // it to true, so this never returns early.
        if (initialized.compareAndSet(true, true)) {
            return
        }
        val hostService = PluginManager.getInstance().getService(LynxHostProvider::class.java)
        val application = hostService.getApplication()
        // Without a host application Lynx is left untouched and isLynxReady stays whatever LynxEnv
        // reports.
        if (application != null) {
            val lynxEnv = LynxEnv.inst()
            lynxEnv.b(hostService.getDebugSetting())
            lynxEnv.a(false)
            lynxEnv.a(hostService.getLynxSettings(context))
            lynxEnv.a(hostService.getLynxConfig())
            // Runs last, after the debug, settings and config calls above.
            lynxEnv.a(application, hostService.getNativeLibraryLoader(), hostService.getTemplateProvider(), hostService.getBehaviorBundle(), hostService.getLynxDelegate())
        }
    }

    override fun isLynxReady(): Boolean {
        return LynxEnv.inst().m()
    }
}
