/*
 * Application entry point that starts the analytics, ad-log and media SDKs in a fixed order.
 * onCreate runs shared process jobs and pre-initialises the Umeng SDK in the main process only. On
 * any run other than the first, it fully initialises Umeng, requests an OAID when none is stored,
 * and starts AppLog. Media initialisation waits for StartupRunner's callback, then publishes
 * completion through the companion's initialized flag and initCallback.
 */
package com.zensator

import android.app.ActivityManager
import android.os.Process
import android.text.TextUtils
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.zensator.app.ApplicationJobs
import com.zensator.baselib.constant.UserInfoStore
import com.zensator.todo.base.BaseApplication
import com.alralin.business.media.MediaServiceImpl
import com.umeng.commonsdk.UMConfigure
import startup.runner.StartupRunner

class MApplication:BaseApplication() {

    private val appId = "YOUR_APPLOG_APP_ID"
    private val channel = "kuaimi"

    companion object {

        /**
         * Invoked once, from the StartupRunner callback after media init; a listener assigned
         * after that point is never called, so readers should check initialized first.
         */
        var initCallback: InitCallback? = null

        var initialized: Boolean = false

        interface InitCallback {

            fun onInitialized()

        }
    }

    override fun onCreate() {
        super.onCreate()

        val jobs = ApplicationJobs(this)

        jobs.onProcessStart(
            true,"com.zensator.lvideo"
        )

        // False when getProcessName finds no entry for this pid, because it then returns an empty
        // string.
        val isMain = applicationContext.packageName == getProcessName()
        if (isMain) {
                //预初始化SDK
            UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", channel);
        }
        UMConfigure.setLogEnabled(true)

        // On a first run only pre-init and log enabling happen here; full Umeng init, AppLog and
        // media init are all skipped.
        if (!UserInfoStore.isFirstRun) {
            UMConfigure.init(this, "YOUR_UMENG_APPKEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "");

            // OaidListener stores the result, so later launches skip this request.
            if (TextUtils.isEmpty(UserInfoStore.oaid)) {
                UMConfigure.getOaid(this, OaidListener)
            }

            initAppLog()
            // media SDK is only initialized in the main process
            runWhenReady {
                if (isMain) {
                    initMediaService()
                    initialized = true
                    initCallback?.onInitialized()
                }
            }
        }
    }

    private fun runWhenReady(callback: () -> Unit) {
        StartupRunner.run(this, callback)
    }

    private fun initAppLog() {
        val config = InitConfig(appId, channel)
        //设置自定义的域名
        config.setUriConfig(0)
        // NoOpLogger drops every AppLog message.
        config.setLogger(NoOpLogger)

        //开启abtest
        config.setAbEnable(true)
        config.setAutoStart(true)

        //初始化
        AppLog.init(this, config)

    }

    /**
     * 初始化媒体SDK
     */
    private fun initMediaService() {

        MediaServiceImpl.getInstance().init(this)

    }

    @JvmName("currentProcessName")
    private fun getProcessName(): String {
        val manager: ActivityManager = applicationContext.getSystemService("activity") as ActivityManager
        val pid = Process.myPid();
        var processName: String = "";
        for (runningAppProcessInfo in manager.getRunningAppProcesses()) {
            if (runningAppProcessInfo.pid == pid) {
                processName = runningAppProcessInfo.processName;
            }
        }
        return processName
    }

}
