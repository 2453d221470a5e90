/*
 * Built only through Builder, whose fields start as empty strings, so an unset field reads as ""
 * rather than null; the five values are fixed once built. label, icon and launchClass are computed
 * on every read from the running app and the plugin registry, so they reflect the state at read
 * time, not at build time.
 */
package com.bytedance.bdp

import com.bytedance.bdp.g3.registry.PluginManager
import com.tt.miniapp.AppbrandApplicationImpl

/**
 * The desktop shortcut of one mini app: which app (path is its app id), the schema the shortcut
 * opens and the host it belongs to. Label and icon are the running app's name and icon; the
 * shortcut opens the host's shortcut activity.
 */
class ShortcutEntity private constructor(builder: Builder) {
    val path: String = builder.path
    val appType: String = builder.appType
    val tenantId: String = builder.tenantId
    val hostId: String = builder.hostId
    val schema: String = builder.schema

    fun getAppId(): String = path

    /** The shortcut's id on the launcher. */
    val id: String
        get() = path

    /**
     * Falls back to path when there is no app info or its name is null.
     */
    val label: String
        get() = AppbrandApplicationImpl.getInst().getAppInfo()?.appName ?: path

    /** Icon URL or path of the running app, or null. */
    val icon: String?
        get() = AppbrandApplicationImpl.getInst().getAppInfo()?.icon

    /**
     * Null when the MiniAppInfoProvider2 service is absent, its launch params are not an
     * AppConfig2, or no class name is set.
     */
    val launchClass: String?
        get() = (PluginManager.getInstance().getService(MiniAppInfoProvider2::class.java)
                ?.getLaunchParams() as? AppConfig2)?.shortcutClassName

    class Builder {
        internal var path: String = ""
        internal var appType: String = ""
        internal var tenantId: String = ""
        internal var hostId: String = ""
        internal var schema: String = ""

        fun setPath(path: String) = apply { this.path = path }

        fun setAppType(appType: String) = apply { this.appType = appType }

        fun setTenantId(tenantId: String) = apply { this.tenantId = tenantId }

        fun setHostId(hostId: String) = apply { this.hostId = hostId }

        fun setSchema(schema: String) = apply { this.schema = schema }

        fun build(): ShortcutEntity = ShortcutEntity(this)
    }
}
