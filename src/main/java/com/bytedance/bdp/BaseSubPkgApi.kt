/*
 * handleApi is final and passes every call to handleInvoke. successResult builds the ok result a
 * subclass answers with, and finish answers with a failure.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

/**
 * Base of the sub package preload API, which needs a logged-in user: finish answers a call that
 * stopped before loading (login cancelled or failed).
 */
abstract class BaseSubPkgApi(runtime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    BaseApiHandler(runtime, apiInfoEntity) {

    final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        handleInvoke(apiInvokeInfo)
    }

    abstract fun handleInvoke(apiInvokeInfo: ApiInvokeInfo)

    fun successResult(): ApiResult = buildOkResult()

    fun finish() {
        // The same message is sent whether the login was cancelled or failed.
        callbackFail("login required")
    }
}
