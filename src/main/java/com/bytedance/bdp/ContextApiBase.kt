package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

/**
 * 上下文模块 API 基类
 */
abstract class ContextApiBase(context: AbstractProvider)
    : AppBaseContextHandler<AbstractProvider>(context)
