/*
 * Exposes three protected steps of the sync handler as public calls: buildSuccessResult builds the
 * ok result, createResult runs handleApi on a request, and finish sends a result through
 * callbackResult.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult
import com.bytedance.bdp.appbase.service.protocol.api.entity.OptionalCallbackResult

/**
 * A service API answered at once (see AbsSyncApiHandler), also run later by a dispatcher that
 * takes the result and finishes the call with it.
 */
abstract class BaseProtocolApi(runtime: ApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsSyncApiHandler(runtime, apiInfoEntity) {

    fun buildSuccessResult(): ApiResult = makeOkResult()

    /**
     * Only computes the result; nothing is sent until finish is called.
     */
    fun createResult(apiRequestEntity: ApiRequestEntity): OptionalCallbackResult = handleApi(apiRequestEntity)

    fun finish(result: ApiResult) = callbackResult(result)
}
