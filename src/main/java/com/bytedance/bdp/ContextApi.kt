/*
 * Binds an ApiContext to BaseContextHandler2 and adds no behavior of its own.
 */
package com.bytedance.bdp

internal class ContextApi(
    context: ApiContext
) : BaseContextHandler2(context)
