/*
 * The generator and pre-handlers can be replaced at any time. Each call reads them once and uses
 * the handler it resolved.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.OptionalCallbackResult

/**
 * An API runtime whose handlers come first from a generator set on it, each checked by the
 * pre-handlers before it runs; calls the generator does not take go the ApiContext way.
 */
class ApiRuntimeImpl(context: BaseContext, defaultInterceptor: ApiInterceptor) : ApiContext(context, defaultInterceptor) {
    @Volatile
    private var generator: ApiInterceptor? = null

    /**
     * Volatile makes a replaced generator or array visible to calls on other threads.
     */
    @Volatile
    private var preHandlers: Array<out ApiPreHandler> = emptyArray()

    fun setApiHandlerGenerator(apiHandlerGenerator: ApiInterceptor) {
        generator = apiHandlerGenerator
    }

    fun setApiPreHandlers(vararg apiPreHandlers: ApiPreHandler) {
        // The vararg array is stored as given. Its order is the order in which checks run.
        preHandlers = apiPreHandlers
    }

    override fun handleApiInvoke(apiRequestEntity: ApiRequestEntity): OptionalCallbackResult {
        // If there is no generator, or it resolves nothing, the call goes to ApiContext without
        // any pre-handler check.
        val handler = generator?.resolve(apiRequestEntity) ?: return super.handleApiInvoke(apiRequestEntity)
        for (preHandler in preHandlers) {
            // The first pre-handler to return a result blocks the call, and the handler never
            // runs.
            preHandler.checkApiAllowed(apiRequestEntity, handler)?.let { return it }
        }
        return handler.handleApi(apiRequestEntity)
    }
}
