/*
 * Sends HTTP calls to whatever NetworkService the plugin registry holds, and registers an
 * AppNetServiceImpl the first time none is found. Each public method looks up the service again on
 * every call and passes its arguments through unchanged. The blocking methods return a
 * BdpResponse; the async ones report through the ResponseCallback they are given.
 */
package com.bytedance.bdp

import android.content.Context
import com.bytedance.bdp.g3.registry.PluginManager
import org.json.JSONObject

object AppNetFacade {
    /**
     * Checks the registry first. Only when it returns null does this build an AppNetServiceImpl,
     * register it and read it back, so later calls find that registered instance instead of making
     * another.
     */
    private fun getAppNetService(): NetworkService {
        return PluginManager.getInstance().getService(NetworkService::class.java)
            ?: AppNetServiceImpl().let {
                PluginManager.getInstance().registerService(NetworkService::class.java, it)
                PluginManager.getInstance().getService(NetworkService::class.java)
            }
    }

    fun request2(context: Context, request: RequestBuilder2): BdpResponse {
        return getAppNetService().requestSync(context, request)
    }

    fun get2(context: Context, url: String, map: Map<String, String>?): BdpResponse {
        return getAppNetService().requestGet(context, url, map)
    }

    fun post2(
        context: Context,
        url: String,
        map: Map<String, String>?,
        params: Map<String, String>
    ): BdpResponse {
        return getAppNetService().requestWithHeaders(context, url, map, params)
    }

    fun requestAsync(context: Context, request: RequestBuilder2, listener: ResponseCallback) {
        getAppNetService().requestAsync(context, request, listener)
    }

    fun getAsync(
        context: Context,
        url: String,
        map: Map<String, String>?,
        listener: ResponseCallback
    ) {
        getAppNetService().requestGetAsync(context, url, map, listener)
    }

    fun postJson(context: Context, url: String, map: Map<String, String>?, jsonParams: JSONObject, listener: ResponseCallback) {
        getAppNetService().requestWithBody(context, url, map, jsonParams, listener)
    }
}
