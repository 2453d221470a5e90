/*
 * Makes handleApi final and passes each call straight to invoke, so subclasses do all their work
 * there and answer with onSuccess or their own result.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

/**
 * Base of a developer API that does its work at once and answers with onSuccess or a result.
 */
abstract class SyncApiBase(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    BaseApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        invoke(apiInvokeInfo)
    }

    abstract fun invoke(invokeInfo: ApiInvokeInfo)

    /**
     * Calls callbackOk with no result data.
     */
    fun onSuccess() = callbackOk()
}
