/*
 * Implements LynxWorkerApi by forwarding each event, URI open and API call, with arguments
 * unchanged, to a LynxApiCallbackHandler looked up from PluginManager.
 */
package com.bytedance.bdp.bdlynxapi

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.bytedance.bdp.g3.registry.PluginManager
import org.json.JSONObject

open class DefaultBridgeDispatcher : LynxWorkerApi {

    /**
     * Fetched once, on the first forwarded call, and reused afterwards; getBridge only returns
     * this cached instance.
     */
    private val bridgeProvider: LynxApiCallbackHandler by lazy {
        PluginManager.getInstance().getService(LynxApiCallbackHandler::class.java)
    }

    private fun getBridge(): LynxApiCallbackHandler {
        return bridgeProvider
    }

    override fun onEvent(event: String, params: JSONObject) {
        getBridge().onEvent(event, params)
    }

    override fun openUri(context: Context, uri: Uri, callback: LynxRouteCallback) {
        getBridge().openUri(context, uri, callback)
    }

    override fun invokeApi(activity: Activity?, api: String, params: JSONObject?, callback: LynxApiCallback) {
        getBridge().invokeApi(activity, api, params, callback)
    }

}
