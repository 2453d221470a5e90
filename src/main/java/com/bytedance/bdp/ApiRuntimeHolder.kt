/*
 * Holds one ApiContext, created on first use with a DefaultApiHandlerGenerator; interceptor
 * registration and getApiRuntime both act on that same instance.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.BaseContext

class ApiRuntimeHolder(context: BaseContext) : RuntimeProvider(context) {

    private val runtimeLazy by lazy { ApiContext(context, DefaultApiHandlerGenerator()) }

    override fun registerInterceptors(apiHandlerGenerator: ApiInterceptor) {
        runtimeLazy.addInterceptor(apiHandlerGenerator)
    }

    override fun getApiRuntime(): ApiRuntime {
        return runtimeLazy
    }
}
