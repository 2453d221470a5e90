/*
 * Answers every call with the same failure result, built from the handler's own api name, without
 * reading the request; the class is open, so a subclass can override invokeApi.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult

/**
 * A service API this app does not offer: answered at once with "feature is not supported in app"
 * (errNo 10301).
 */
open class BaseServiceProtocolApi(runtime: ApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsSyncApiHandler(runtime, apiInfoEntity) {

    override fun invokeApi(apiInvokeInfo: ApiRequestEntity): ApiResult =
        ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName(), "feature is not supported in app", 10301).build()
}
