/*
 * Pre-check run before an API call. It looks only at the API name and the entity's innerDeveloper
 * flag, and either returns a ready permission-denied result or null to let the call through.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.OptionalCallbackResult

/**
 * 非内部开发者不允许调用请求任务相关的 api
 */
class OneCardApiHandler(
    apiRuntime: ApiRuntime,
    private var oneCardApiEntity: OneCardApiEntity,
) : ApiPreHandler(apiRuntime) {
    override fun checkApiAllowed(
        apiInvokeInfo: ApiRequestEntity,
        apiHandler: ApiErrorFactory
    ): OptionalCallbackResult? {
        val name = apiInvokeInfo.apiName
        val isForbidden = when (name) {
            "operateRequestTask", "createRequestTask" -> true
            else -> false
        }
        // For example, createRequestTask with innerDeveloper false yields
        // OptionalCallbackResult(true, permission denied); the same name with innerDeveloper true,
        // or any other name, yields null.
        val optionalCallbackResult = if (!oneCardApiEntity.innerDeveloper && isForbidden) {
            OptionalCallbackResult(
                true,
                apiHandler.createPermissionDeniedResult()
            )
        } else {
            null
        }
        return optionalCallbackResult
    }
}
