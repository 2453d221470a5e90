/*
 * Adds shorthand on top of AbsSyncApiHandler: the runtime as a SandboxAppApiRuntime through both a
 * function and a property, and a success result with no data.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult

/**
 * A service API answered at once (see AbsSyncApiHandler), working through its context's services.
 */
abstract class BaseApiHandler2(runtime: ApiContext, apiInfoEntity: ApiInfoEntity) :
    AbsSyncApiHandler(runtime, apiInfoEntity) {

    fun apiContext(): SandboxAppApiRuntime = getApiRuntime()

    val apiContext: SandboxAppApiRuntime
        get() = getApiRuntime()

    fun buildSuccessResult(): ApiResult = makeOkResult()
}
