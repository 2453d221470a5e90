/*
 * Wraps one lazily built ApiRuntimeImpl as this provider's runtime. addPreHandlers installs a
 * pre-handler list that starts with a OneCardApiHandler. registerInterceptors answers the two
 * verify-task API names locally and passes every other request to the caller's interceptor.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity

class OneCardApi(context: BaseContext, private val oneCardApiEntity: OneCardApiEntity) : RuntimeProvider(context) {
    /**
     * Built on first access, so getApiRuntime, addPreHandlers and registerInterceptors all work on
     * the same instance.
     */
    private val realHandler: ApiRuntimeImpl by lazy {
        ApiRuntimeImpl(context, DefaultApiHandlerGenerator())
    }

    override fun getApiRuntime(): ApiRuntime {
        return realHandler
    }

    fun addPreHandlers(customizeApiPreHandlers: Array<ApiPreHandler>) {
        val nodes = mutableListOf<ApiPreHandler>()
        // OneCardApiHandler goes ahead of the caller's handlers, and each call passes only this
        // handler plus the given array.
        nodes.add(OneCardApiHandler(realHandler, oneCardApiEntity))
        nodes.addAll(customizeApiPreHandlers)
        realHandler.setApiPreHandlers(*nodes.toTypedArray())
    }

    override fun registerInterceptors(apiHandlerGenerator: ApiInterceptor) {
        realHandler.setApiHandlerGenerator(object : ApiInterceptor {
            override fun resolve(apiInvokeInfo: ApiRequestEntity): ApiErrorFactory? {
                val handler = realHandler
                val node: ApiErrorFactory? = when (apiInvokeInfo.apiName) {
                    "createVerifyRequestTask" -> {
                        CreateVerifyRequestTask(handler, VerifyTaskConstants.createVerifyTask)
                    }
                    "operateVerifyRequestTask" -> {
                        OperateVerifyRequestTask(handler, VerifyTaskConstants.operateVerifyTask)
                    }
                    else -> null
                }
                // A null node falls through to the supplied interceptor, so a request named
                // "createVerifyRequestTask" never reaches it.
                return node ?: apiHandlerGenerator.resolve(apiInvokeInfo)
            }
        })
    }
}
