/*
 * Declares an abstract context-bound handler whose dispatchEvent takes a LaunchExternalAppParam
 * and an optional handler for the LaunchStatus. Alongside it are queries for running, ready and
 * active state and the current LaunchAppInfo.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext

abstract class SandboxApiHandler2(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {
    abstract fun dispatchEvent(params: LaunchExternalAppParam, resultHandler: OperateResultHandler2<LaunchAppStrategyManager.LaunchStatus>?)
    abstract fun isRunning(): Boolean
    abstract fun getSessionInfo(): LaunchAppInfo?
    abstract fun isReady(): Boolean
    abstract fun isActive(): Boolean
}
