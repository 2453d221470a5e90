/*
 * Base for API handlers answered later: handleApi is final and always parses the call's action and
 * userId into a ParamParser, then passes it with the invoke info to the subclass's handleInvoke.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

/**
 * Base of a developer API answered later; the call's "action" and "userId" (if given) are read
 * for it.
 */
abstract class AsyncApiBase(runtime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    BaseApiHandler(runtime, apiInfoEntity) {

    final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        handleInvoke(ParamParser(apiInvokeInfo), apiInvokeInfo)
    }

    abstract fun handleInvoke(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo)

    fun runtime(): SandboxAppApiRuntime = getApiRuntime()

    class ParamParser(apiInvokeInfo: ApiInvokeInfo) {
        // Each field is read once, when the parser is built.
        @JvmField
        val action: String? = apiInvokeInfo.getParam("action", String::class.java)
        @JvmField
        val userId: String? = apiInvokeInfo.getParam("userId", String::class.java)
    }
}
