/*
 * Abstract base that hands a BaseContext up to AppBaseContextHandler.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext

abstract class AbsBaseApi(context: BaseContext) : AppBaseContextHandler<BaseContext>(context)
