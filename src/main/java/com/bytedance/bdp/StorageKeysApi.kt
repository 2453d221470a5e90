/*
 * Synchronously reads storage stats from the context's AbstractDataApi2 service and returns their
 * duration, expiry and key list in an OK result.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import org.json.JSONArray

class StorageKeysApi(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity)  : CallbackApiBase(sandboxAppApiRuntime, apiInfoEntity) {

    override fun invoke(apiInvokeInfo: ApiInvokeInfo): ApiResult {
        val statsParams = getContext().getService(AbstractDataApi2::class.java).queryStorageStats(false)

        val durationMs = statsParams.durationMs
        val expireMs = statsParams.expireMs
        val keys = statsParams.keys

        val keysArray = JSONArray()
        // Keys are copied one by one into a JSONArray in the order the stats object yields them;
        // an empty key list gives an empty array.
        for (k in keys) {
            keysArray.put(k)
        }

        return makeOkResult(CallbackParamBuilder.create()
                .durationMs(durationMs)
                .expireMs(expireMs)
                .keys(keysArray)
                .build())
    }
}
