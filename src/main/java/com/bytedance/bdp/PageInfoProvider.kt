/*
 * Gates host-provided actions on a delegate taken from the plugin registry's ToolHost service.
 * isAvailable looks up the delegate when needed and keeps it once found. Each action method checks
 * isAvailable, stamps the model with the current app id, then forwards to one delegate callback;
 * if no delegate is found, it reports -1 "not supported". preloadUrls also needs a config source,
 * which is checked once and cached. Subclasses may override both lookups and the onPrepare hook.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.g3.registry.PluginManager
import org.json.JSONObject

/**
 * Depends on the host to provide [ContainerCallbacks]; if none is available, [isAvailable] returns false.
 */
open class PageInfoProvider(context: ApiContext) : AppBaseContextHandler<ApiContext>(context) {
    /**
     * Kept for this object's lifetime once a lookup returns non-null; only isAvailable assigns it.
     */
    private var apiDelegate: ContainerCallbacks? = null
    /**
     * Stays null until preloadUrls first runs with a delegate present. After that its true/false
     * answer is reused, even if a config source appears later.
     */
    private var supportedCache: Boolean? = null
    var retryCount: Int = 6

    /**
     * Request action.
     */
    fun request(model: AdAppInfo, callback: ResultCallback6<*>) {
        if (isAvailable) {
            model.currentMicroAppId = getContext().getAppInfo().getAppId()
            // The !! relies on isAvailable having just assigned apiDelegate.
            apiDelegate!!.onCancelAction(model, callback)
        } else {
            // On the unavailable path the model is left untouched and the callback gets code -1.
            callback.onResult(-1, "not supported", null)
        }
    }

    fun requestWithListener(
        model: AdAppInfo,
        listener: MarkerInterface2,
        callback: ResultCallback6<*>
    ) {
        if (isAvailable) {
            model.currentMicroAppId = getContext().getAppInfo().getAppId()
            apiDelegate!!.onSecondaryAction(model, listener, callback)
        } else {
            callback.onResult(-1, "not supported", null)
        }
    }

    /**
     * Passes the urls to the delegate, only when a config source is present.
     */
    fun preloadUrls(urls: List<String>, params: JSONObject): Boolean {
        if (isAvailable) {
            if (supportedCache == null) {
                supportedCache = findConfig() != null
            }
            if (supportedCache!!) {
                apiDelegate!!.onConfigUpdate(urls, params)
                return true
            }
        }
        return false
    }

    fun fetch(model: AdAppInfo, callback: ResultCallback6<*>) {
        if (isAvailable) {
            model.currentMicroAppId = getContext().getAppInfo().getAppId()
            apiDelegate!!.onFinishAction(model, callback)
        } else {
            callback.onResult(-1, "not supported", null)
        }
    }

    fun submit(model: AdAppInfo, callback: ResultCallback6<*>) {
        if (isAvailable) {
            model.currentMicroAppId = getContext().getAppInfo().getAppId()
            apiDelegate!!.onPrimaryAction(model, callback)
        } else {
            callback.onResult(-1, "not supported", null)
        }
    }

    /**
     * Shows the delegate's dialog on the current activity.
     */
    fun open(model: ParamValidator, listener: DialogResultListener) {
        if (isAvailable) {
            // onPrepare runs only when a delegate exists, and always before showDialog.
            onPrepare()
            apiDelegate!!.showDialog(getContext().currentActivity, model, listener)
        } else {
            listener.onUnsupported()
        }
    }

    /**
     * Hook run before the dialog is shown.
     */
    open fun onPrepare() {
    }

    open fun findDelegate(): ContainerCallbacks? {
        val host =
            PluginManager.getInstance().getService(ToolHost::class.java)
        return host?.getPrimaryController()
    }

    open fun findConfig(): SecondaryController? {
        val host =
            PluginManager.getInstance().getService(ToolHost::class.java)
        return host?.getSecondaryController()
    }

    /**
     * Returns whether the feature is available.
     */
    val isAvailable: Boolean
        get() {
            // A null lookup is not remembered, so every read queries PluginManager again until a
            // delegate appears.
            if (apiDelegate == null) apiDelegate = findDelegate()
            return apiDelegate != null
        }
}
