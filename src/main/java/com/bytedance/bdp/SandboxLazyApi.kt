/*
 * Gives each instance one ApiRegistry, built from the context on the first getSandboxRuntime call
 * and reused after that; subclasses may override the getter.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext

/**
 * 延迟加载的，首次获取时才会初始化 sandbox runtime
 */
open class SandboxLazyApi(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {
    private val runtimeLazy = lazy<ApiRegistry> {
        ApiRegistry(context)
    }

    open fun getSandboxRuntime(): ApiRegistry {
        return runtimeLazy.value
    }
}
