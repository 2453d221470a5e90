/*
 * Asynchronous base for operations that are told apart only by an operationType parameter.
 * handleApi runs OperationTypeParser and returns its error if one is set. Otherwise it answers
 * with the unsupported result built by the subclass, which must be a SubPkgPreloadAsyncApi or the
 * cast throws.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

/**
 * 异步接口中，仅在operationType中区分操作类型的通用接口
 */
internal abstract class AbstractOperationTypeApi(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : BaseContextApi3(sandboxAppApiRuntime, apiInfoEntity) {

    final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val paramParser = OperationTypeParser(apiInvokeInfo)
        paramParser.error?.let {
            callbackResult(it)
            return
        }
        val api = this as SubPkgPreloadAsyncApi
        api.callbackResult(api.buildUnsupportedResult())
    }

    inner class OperationTypeParser(apiInvokeInfo: ApiInvokeInfo) {
        var error: ApiResult? = null

        init {
            apiInvokeInfo.getApiName()
            apiInvokeInfo.getParam("operationType", String::class.java) as? String
        }
    }
}
