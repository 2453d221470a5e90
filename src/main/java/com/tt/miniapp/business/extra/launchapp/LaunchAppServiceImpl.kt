package com.tt.miniapp.business.extra.launchapp

import com.bytedance.bdp.AbstractProvider
import com.bytedance.bdp.LaunchAppService
import com.bytedance.bdp.LaunchAppStrategyManager
import com.bytedance.bdp.LaunchExternalAppParam

/**
 * LaunchAppService through the launch strategies (LaunchAppStrategyManager).
 */
class LaunchAppServiceImpl(context: AbstractProvider) : LaunchAppService(context) {
    private val strategyManager = LaunchAppStrategyManager(context)

    override fun launch(param: LaunchExternalAppParam, callback: LaunchAppStrategyManager.LaunchCallback?) {
        strategyManager.launch(param, callback)
    }
}
