/*
 * An abstract, context-bound service. Implementers carry out the launch the param describes and
 * report to the callback, which may be null.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

/**
 * Opens another installed app (or has it installed first) for the mini app.
 */
abstract class LaunchAppService(context: AbstractProvider) : AppBaseContextHandler<AbstractProvider>(context) {
    abstract fun launch(param: LaunchExternalAppParam, callback: LaunchAppStrategyManager.LaunchCallback?)
}
