package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

/**
 * Base of the plain services an ApiContext holds.
 */
abstract class AbsContextService(context: ApiContext) : AppBaseContextHandler<ApiContext>(context)
