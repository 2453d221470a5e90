/*
 * Lookup and dispatch are separate. resolve picks one handler for a call, while handleApiInvoke
 * walks the registered ApiInvokeHandlers, each of which resolves through the registry it was built
 * with.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult
import java.util.concurrent.CopyOnWriteArrayList

/** The name the API dispatch module gives its runtime. */
typealias SandboxRuntime = ApiRegistry

/**
 * A developer-API runtime over a context whose handlers come from a resolver the owner sets (see
 * ApiDispatchModule); without one, the statically registered handlers answer. Each call goes to
 * the registered invoke handlers in turn until one takes it.
 */
class ApiRegistry(context: BaseContext) : ApiContext(context, DefaultApiHandlerGenerator()) {
    /**
     * A copy-on-write list lets handlers be registered while a call iterates; that call sees the
     * list as it was when the loop began.
     */
    private val invokeHandlers = CopyOnWriteArrayList<ApiInvokeHandler>()

    /**
     * Volatile makes a resolver set on one thread visible to calls on others.
     */
    @Volatile
    private var serviceResolver: ServiceResolver? = null

    fun registerApiInvokeHandlers(handler: ApiInvokeHandler) {
        invokeHandlers.add(handler)
    }

    fun setServiceResolver(resolver: ServiceResolver) {
        serviceResolver = resolver
    }

    /** The handler for the call, or null when nothing answers its API name. */
    fun resolve(apiInvokeInfo: ApiInvokeInfo): ApiErrorFactory2? {
        // The resolver is read once into a local, so a concurrent setServiceResolver cannot change
        // it between the null check and the call.
        val resolver = serviceResolver ?: return BdpCommonUtils.findApiHandler(this, apiInvokeInfo)
        return resolver.resolve(apiInvokeInfo)
    }

    override fun handleApiInvoke(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult {
        for (handler in invokeHandlers) {
            // The first non-null result wins, so registration order is priority. If no handler
            // answers, DEFAULT_RESULT is returned.
            handler.invoke(apiInvokeInfo)?.let { return it }
        }
        return ApiInvokeResult.DEFAULT_RESULT
    }
}
