/*
 * Forwards a batch of ad tracking URLs to the context's CapabilityDispatcher for preloading and
 * answers the caller with the outcome. handleApi builds a ParamParser and stops with its error
 * when one is set. Otherwise it copies the urls array into a string list and passes it, with the
 * params object, to preloadUrls. A true return gives callbackOk and false gives the default
 * result. handleApi is final, so subclasses cannot change this flow.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.tt.miniapphost.AppBrandLogger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class AdTrackUrlsApiHandler(
    appContext: AppContext,
    apiInfoEntity: ApiInfoEntity
) : BaseApiHandler(appContext, apiInfoEntity) {
    final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val params = ParamParser(apiInvokeInfo)
        if (params.error != null) {
            callbackResult(params.error!!)
            return
        }

        val sandboxApiHandlerCached = this as SandboxApiHandlerCached
        // Stays empty when no urls array was passed, so preloadUrls still receives a list.
        var urls: MutableList<String>  = mutableListOf()
        if (params.urls != null) {
            val list: MutableList<String?> = mutableListOf()
            for (i in 0..<params.urls!!.length()) {
                // An entry that getString rejects is logged and skipped, so the list can be
                // shorter than the array.
                try {
                    list.add(params.urls!!.getString(i))
                } catch (e: JSONException) {
                    AppBrandLogger.d("AdTrackUrlsApiHandler", e)
                }
            }
            urls = list as MutableList<String>
        }
        if (sandboxApiHandlerCached
                .getContext()
                .getService(CapabilityDispatcher::class.java)
                .preloadUrls(urls, params.params!!)
        ) {
            sandboxApiHandlerCached.callbackOk()
        } else {
            sandboxApiHandlerCached.callbackResult(sandboxApiHandlerCached.buildDefaultResult())
        }
    }

    inner class ParamParser(apiInvokeInfo: ApiInvokeInfo) {
        @JvmField
        var error: ApiResult? = null

        @JvmField
        val urls: JSONArray?

        @JvmField
        val params: JSONObject?

        init {
            apiInvokeInfo.parseParams()

            // A param is kept only when it has the expected JSON type; any other value becomes
            // null.
            urls = apiInvokeInfo.getParam("urls", JSONArray::class.java) as? JSONArray
            params = apiInvokeInfo.getParam("params", JSONObject::class.java) as? JSONObject
        }
    }
}
