/*
 * Abstract handler bound to a BaseContext. A subclass supplies the ApiRuntime and registers its
 * interceptors on the given ApiInterceptor.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext

/**
 * Holds the API runtime of a context and the interceptors that pick its handlers.
 */
abstract class RuntimeProvider(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {

    abstract fun getApiRuntime(): ApiRuntime

    abstract fun registerInterceptors(apiHandlerGenerator: ApiInterceptor)
}
