/*
 * initialize runs every start-up step on the calling thread in a fixed order: MMKV, the HTTP
 * config, WeChat, the ad SDK, then the game runtime. The game config takes its version code and
 * name from the installed package and its name from the app label, so they match what the system
 * reports.
 */
package util

import android.app.Application
import com.bytedance.pangolin.game.AlralinGameConfig
import com.bytedance.pangolin.game.AlralinGameSDK
import com.bytedance.pangolin.game.luckycat.AbstractGameProvider
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsLoginService
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.tencent.mmkv.MMKV
import com.zensator.baselib.http.basic.config.HttpConfig
import com.zensator.wechat.WxLoginHelper

/**
 * Starts what the app needs before any screen: the key-value store, the API address, WeChat,
 * the ad SDK and the mini-game runtime.
 */
object SdkInitializer {
    // The games' app id is the app's AppLog id: the runtime opens games only when the two match,
    // and AppLog itself starts in MApplication once the first run has passed.
    private const val APP_ID = "YOUR_APPLOG_APP_ID"
    private const val CHANNEL = "kuaimi"

    @JvmStatic
    fun initialize(application: Application) {
        // MMKV must be initialised before any code reads or writes it, which is why it comes
        // first.
        MMKV.initialize(application)
        HttpConfig.init()
        WxLoginHelper.initWx2(application)
        TTAdSdk.init(application, TTAdConfig.Builder().appId("YOUR_AD_APP_ID").build(),
            object : TTAdSdk.InitCallback {
                // Both callbacks are empty, so the result of the ad init is not acted on here.
                override fun success() {}
                override fun fail(code: Int, msg: String?) {}
            })
        initGameSdk(application)
    }

    private fun initGameSdk(application: Application) {
        val info = application.packageManager.getPackageInfo(application.packageName, 0)
        // One label serves as both appName and hostAppName.
        val name = application.applicationInfo.loadLabel(application.packageManager).toString()
        AlralinGameSDK.init(application, AlralinGameConfig.Builder()
            .appId(APP_ID)
            .appName(name)
            .hostAppName(name)
            .versionCode(info.versionCode)
            .versionName(info.versionName)
            .channel(CHANNEL)
            .siteId("YOUR_SITE_ID")
            .excitingVideoId("YOUR_REWARD_VIDEO_ID")
            .loginService(object : AbsLoginService() {})
            .absGameProvider(object : AbstractGameProvider() {})
            .build())
    }
}
