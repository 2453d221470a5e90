/*
 * Configures and starts the DP SDK and relays its readiness to the rest of the app. init wraps
 * initDp so that setup exceptions are only printed. initDp reads the large-font preference,
 * applies the mutable flags, attaches a privacy controller and calls DPSdk.init. When
 * DpInitListener fires, it records isDPInited, posts a ForegroundTask and then registers
 * liveListener, which later posts a BackgroundTask with the live result.
 */
package com.alralin.business.media.init

import android.app.Application
import android.content.SharedPreferences
import android.util.Log
import androidx.annotation.Keep
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.IDPLiveService
import com.bytedance.sdk.dp.IDPPrivacyController
import com.bytedance.sdk.dp.ILiveListener
import com.alralin.common.utility.queue.EventCenter
import com.alralin.common.utility.queue.variant.BackgroundTask
import com.alralin.common.utility.queue.variant.ForegroundTask
import kotlin.jvm.JvmField

@Keep
object MediaInitHelper {
    const val TAG = "MediaInitHelper"

    /**
     * Read by PrivacyController each time the SDK asks, so a change made after init is seen on
     * later queries.
     */
    @JvmField
    var isTeenMode = false

    /**
     * These three are read only while initDp builds the config, so only values set before init
     * reach the SDK.
     */
    var aliveSec = 0
    var newUser = false
    var isDPInited = false
    var disableABTest = false

    fun init(application: Application) {
        try {
            initDp(application)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initDp(application: Application) {
        // Mode 0 is private access; a missing key, or null preferences, gives the normal font.
        val sp: SharedPreferences? = application.getSharedPreferences("sp_dpsdk", 0)
        val isKeyXlFont = sp?.getBoolean("sp_key_xl_font", false) ?: false

        val builder: DPSdkConfig.Builder = DPSdkConfig.Builder()
                .debug(true)
                .disableABTest(disableABTest)
                .newUser(newUser)
                .aliveSeconds(aliveSec)
                .needInitAppLog(false)
                .initListener(DpInitListener())
                //设置默认是否使用大字体
                .fontStyle(if (isKeyXlFont) DPSdkConfig.ArticleDetailListTextStyle.FONT_XL else DPSdkConfig.ArticleDetailListTextStyle.FONT_NORMAL)

        //禁用福袋
        builder.luckConfig(DPSdkConfig.LuckConfig().application(application).enableLuck(false))

        val config: DPSdkConfig = builder.build()
        // Assigned after build but before DPSdk.init, so the controller is included in the config
        // the SDK receives.
        config.privacyController = PrivacyController()
        DPSdk.init(
                application,
                "SDK_Setting_5175152.json",
                config
        )
        val liveService: IDPLiveService = DPSdk.liveService()
        val firstLaunch = liveService.isFirstLaunch
    }

    /**
     * Answers the teen-mode query from the current isTeenMode value rather than from a copy taken
     * at init.
     */
    class PrivacyController internal constructor() : IDPPrivacyController() {
        override fun isTeenagerMode(): Boolean {
            return isTeenMode
        }
    }


    /**
     * Registered only from the init-complete callback; it forwards the live result through
     * EventCenter as a BackgroundTask.
     */
    private val liveListener: ILiveListener = object : ILiveListener {
        override fun onLiveInitResult(isSuccess: Boolean) {
            Log.d(TAG, "live init result=$isSuccess")
            EventCenter.getInstance().post(BackgroundTask(isSuccess))
        }
    }

    class DpInitListener internal constructor() : DPSdkConfig.InitListener {
        override fun onInitComplete(isSuccess: Boolean, message: String?) {
            // Stores the result whether or not init succeeded; ForegroundTask subscribers receive
            // the same flag, and the live listener is registered in either case.
            MediaInitHelper.isDPInited = isSuccess
            Log.e(TAG, "init result=$isSuccess, msg=$message")
            EventCenter.getInstance().post(ForegroundTask(isSuccess))

            //注册直播监听
            DPSdk.liveService().registerLiveListener(liveListener)
        }

    }

}
