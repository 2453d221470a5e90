/*
 * Handles a cache-clear API call. It gets the IncentiveCardApi service cast to
 * IncentiveCardShowApi, runs the cache delete on the calling thread, and then reports an OK
 * result.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class ClearCacheApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
        BaseContextApi3(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val incentiveCardApi: IncentiveCardShowApi = sandboxAppApiRuntime.getService(IncentiveCardApi::class.java) as IncentiveCardShowApi
        // This blocks until the delete finishes. The OK callback after it carries no size, and it
        // is never sent if this call throws.
        AppCacheSizeTask().deleteAndGetSize()
        callbackResult(buildOkResult())
    }
}
