/*
 * Context-bound base whose subclasses supply a string-to-string map of parameters.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

abstract class MapApiHandlerBase(context: ApiContext) : AppBaseContextHandler<ApiContext>(context) {
    abstract fun getParams(): Map<String, String>
}
