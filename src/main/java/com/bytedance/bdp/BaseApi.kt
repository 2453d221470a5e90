package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext

/**
 * @描述: 基础api
 *
 */
internal abstract class BaseApi constructor(context:BaseContext) : AppBaseContextHandler<BaseContext>(context)
