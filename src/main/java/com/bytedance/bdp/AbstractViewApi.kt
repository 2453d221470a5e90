/*
 * Declares the base for view APIs bound to a context, each reporting an integer type.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext

abstract class AbstractViewApi(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {
    abstract fun getType(): Int
}
