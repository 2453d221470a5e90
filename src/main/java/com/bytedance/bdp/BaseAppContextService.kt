/*
 * Abstract base that binds a context handler to an AbstractProvider and adds no members of its
 * own.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

abstract class BaseAppContextService(context: AbstractProvider) :
    AppBaseContextHandler<AbstractProvider>(context)
