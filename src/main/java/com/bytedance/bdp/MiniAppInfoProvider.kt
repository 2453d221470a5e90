/*
 * Answers mini app metadata queries for an ApiContext through open defaults that subclasses
 * override. The app id, config and schema path are read from the context's app info, while the
 * remaining getters return -1, 0, null or a shared DefaultInfoHolder.
 */
package com.bytedance.bdp

import androidx.annotation.AnyThread
import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import org.json.JSONArray
import org.json.JSONObject

open class MiniAppInfoProvider(context: ApiContext) : AppBaseContextHandler<ApiContext>(context) {
    open fun getLaunchType() = -1

    open fun getAppName(): String? = null

    open fun getScene(): String? = null

    fun getAppId(): String? = getContext().getAppInfo().getAppId()

    open fun getStartTime() = 0L

    open fun getAppConfig(): JSONObject? = getContext().getAppInfo().getAppConfig()

    open fun getPluginList(): JSONArray? = null

    open fun getPackageList(): JSONArray? = null

    open fun getSchemaPath(): String? = getContext().getAppInfo().getSchemaEntity()?.getPath()

    /**
     * Returns the single holder created with this provider, so every caller shares one
     * DefaultInfoHolder unless a subclass overrides this.
     */
    @AnyThread
    open fun getInfoHolder(): InfoHolder = defaultInfo

    private val defaultInfo = DefaultInfoHolder()
    /**
     * Fallback whose device id, oaid and host version are all empty strings, never null.
     */
    class DefaultInfoHolder : InfoHolder() {
        override fun getDeviceId(): String? = ""
        override fun getOaid(): String? = ""
        override fun getHostVersion(): String? = ""
    }
}
