package com.bytedance.bdp.appbase.base

/**
 * A service of a context under the name the Lynx and request-builder code use; one body with
 * AppBaseContextHandler.
 */
typealias ContextService<T> = AppBaseContextHandler<T>
