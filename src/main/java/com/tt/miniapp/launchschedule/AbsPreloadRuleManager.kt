/*
 * Contract for reacting to page changes and to subpackage roots being turned on or off, bound to
 * an AbstractProvider context.
 */
package com.tt.miniapp.launchschedule

import com.bytedance.bdp.AbstractProvider
import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.tt.miniapp.AppConfig

abstract class AbsPreloadRuleManager(context: AbstractProvider) :
    AppBaseContextHandler<AbstractProvider>(context) {
    abstract fun onPageChanged(appConfig: AppConfig, page: String)
    abstract fun onRootEnabled(root: String)
    abstract fun onRootDisabled(root: String)
}
