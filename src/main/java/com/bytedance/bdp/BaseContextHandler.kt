/*
 * Abstract base that passes a BaseContext straight to BaseRequestApi and adds nothing.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.BaseContext

abstract class BaseContextHandler(context: BaseContext): BaseRequestApi(context)
