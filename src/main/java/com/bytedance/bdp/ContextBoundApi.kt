package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.BaseContext

/**
 * Adds nothing over ContextApiBase beyond binding the context.
 */
class ContextBoundApi(context: BaseContext) : ContextApiBase(context)
