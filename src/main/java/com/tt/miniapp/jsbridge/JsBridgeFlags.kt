/*
 * Exposes V8 pipe feature flags, each computed lazily once per instance from ConfigSettings
 * switches and TTWebSdkWrapper. isV8PipeReady reflects only the V8 share switch. isV8PipeReadyFlag
 * also needs renderExportConfig to hold exactly three entries. isLaunchFlagReady additionally
 * needs the publish-launch-message switch.
 */
package com.tt.miniapp.jsbridge

import com.bytedance.bdp.AbstractProvider
import com.bytedance.bdp.ConfigKey
import com.bytedance.bdp.ConfigSettings
import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.tt.miniapphost.AppbrandContext
import com.tt.miniapphost.render.export.TTWebSdkWrapper

class JsBridgeFlags(context: AbstractProvider): AppBaseContextHandler<AbstractProvider>(context) {


    private val isV8ShareEnabled = lazy {
        ConfigSettings.getBoolean(AppbrandContext.getInst().applicationContext,false, ConfigKey.BDP_TTWEBVIEW_CONFIG,ConfigKey.TTWebViewConfig.V8SHARE_SWITCH)
    }

    val isV8PipeReady:Boolean
    get () = isV8ShareEnabled.value

    private val v8PipeEnabled = lazy {
        ConfigSettings.getBoolean(AppbrandContext.getInst().applicationContext,false, ConfigKey.BDP_TTWEBVIEW_CONFIG,ConfigKey.TTWebViewConfig.PUBLISH_LAUNCH_MSG_BY_V8PIPE)
    }

    private val v8PipeReady = lazy {
        // A null array or one with any size other than 3 makes this false, even when the share
        // switch is on.
        isV8PipeReady && renderExportConfig.let { ls -> ls != null && ls.size == 3 }
    }

    private val v8PipeInterfaces = lazy {
        TTWebSdkWrapper.getV8PipeInterfaces()
    }

    val renderExportConfig:LongArray?
    get() = v8PipeInterfaces.value

    private val launchFlagReady = lazy {
        // The V8 pipe flag is checked first, so the launch switch is not read when that flag is
        // false.
        isV8PipeReadyFlag() && v8PipeEnabled.value
    }

    fun isLaunchFlagReady():Boolean {
        return launchFlagReady.value
    }

    fun isV8PipeReadyFlag() = v8PipeReady.value
}
