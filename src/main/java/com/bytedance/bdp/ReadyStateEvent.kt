/*
 * Subclasses decide what markReady does; this base class only holds the context.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext

/**
 * The service told that the app's front end is ready (its first sync call came in).
 */
abstract class ReadyStateEvent(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {
    abstract fun markReady()
}
