package util

import android.app.Application
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.tencent.mmkv.MMKV
import com.zensator.baselib.http.basic.config.HttpConfig
import com.zensator.wechat.WxLoginHelper

/**
 * Starts what the app needs before any screen: the key-value store, the API address, WeChat
 * and the ad SDK.
 */
object SdkInitializer {
    @JvmStatic
    fun initialize(application: Application) {
        MMKV.initialize(application)
        HttpConfig.init()
        WxLoginHelper.initWx2(application)
        TTAdSdk.init(application, TTAdConfig.Builder().appId("YOUR_AD_APP_ID").build(),
            object : TTAdSdk.InitCallback {
                override fun success() {}
                override fun fail(code: Int, msg: String?) {}
            })
    }
}
