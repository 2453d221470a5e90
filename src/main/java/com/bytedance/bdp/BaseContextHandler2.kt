/*
 * Abstract base that binds AppBaseContextHandler to ApiContext and adds no members.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

abstract class BaseContextHandler2(context: ApiContext) :
        AppBaseContextHandler<ApiContext>(context)
