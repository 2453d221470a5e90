/*
 * Answers a storage-info request with the mini app's start time from MiniAppInfoProvider. A value
 * of -1 is taken as unavailable and yields the base class's failure result. Any other value is
 * wrapped in a result object and returned as data.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import org.json.JSONException

class GetStorageInfoApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsGetStorageInfoApi(sandboxAppApiRuntime, apiInfoEntity) {
    override fun invokeApi(apiInvokeInfo: ApiInvokeInfo) {
        val createResult = getContext().getService(MiniAppInfoProvider::class.java).getStartTime()
        // -1 is the only value checked, so any other value, including 0, is passed on.
        if (createResult != -1L) {
            try {
                callbackData(AbsGetStorageInfoApi.ResultFactory.create().startTime(createResult).build())
            } catch (e: JSONException) {
                // A JSON error while building the result is reported as a failure carrying the
                // exception text.
                callbackFailure(e.toString())
            }
        } else {
            callbackResult(buildFailureResult())
        }
    }
}
