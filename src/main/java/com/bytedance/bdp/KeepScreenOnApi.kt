/*
 * Context-bound base for services that switch keep-screen-on and report the outcome through a
 * callback.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

abstract class KeepScreenOnApi(context: ApiContext) : AppBaseContextHandler<ApiContext>(context) {
    abstract fun setKeepScreenOn(keepScreenOn: Boolean, listener: OperateResultCallback2)
}
