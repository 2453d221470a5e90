/*
 * Abstract base that hands an AbstractProvider context up to AppBaseContextHandler.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

abstract class AbsAppApi(context: AbstractProvider) : AppBaseContextHandler<AbstractProvider>(context)
