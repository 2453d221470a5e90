/*
 * Schedules an automatic request to add a home-screen shortcut for one mini app once it has run
 * for a configured time. start() creates a handler on a dedicated named thread and posts 1000, and
 * every later state change (restart 1002, pause 1003, stop 1001) is handled there in
 * handleMessage. initFromConfig loads the timing settings and the persisted list of
 * already-triggered app ids. It then either starts AutoShortcutTimer with a foreground listener or
 * sends stop. When the timer finishes, it records the app id, asks ShortcutService for the
 * shortcut and stops, which quits the thread.
 */
package com.bytedance.bdp

import android.content.Context
import android.content.SharedPreferences
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.manager.ForegroundManager
import com.tt.miniapp.storage.AppbrandPreferences
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.AppbrandContext
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.atomic.AtomicInteger

/**
 * 定时添加桌面快捷方式功能类
 */
class AutoShortcutInstaller(private val context: Context, private val appId: String) : Handler.Callback {



    // 桌面快捷方式添加成功前，轮询周期(ms)
    private var pollingPeriod = 30 * 1000

    // 轮询总时长(ms)
    private var triggerDuration = 5 * 60 * 1000

    // 最大可触发次数
    private var maxTriggerTimes: Int = 10

    // 已经触发过的小程序列表
    private var autoList: JSONArray? = null

    // 监听App切换事件
    private var appListener: ForegroundManager.ForegroundListener? = null

    // 0:未知 1:正在执行 2:暂停 3:已经执行完毕
    @Volatile
    private var state = 0
    /**
     * Set by start() and cleared on stop; its looper belongs to the named thread, so messages sent
     * to it are handled one at a time there.
     */
    private var handler: Handler? = null

    // 循环添加桌面快捷方式的计时器
    private var timer: AutoShortcutTimer? = null

    /**
     * Counts threads started by this instance so each gets a distinct name suffix, e.g. the first
     * is autoShortcut#1.
     */
    private val threadCounter = AtomicInteger()

    /**
     * 启动
     */
    fun start() {
        // Only a never-started installer proceeds; after stop the state stays 3, so a finished
        // instance cannot be started again.
        if (state != 0) {
            return
        }

        // 请求配置开关判断是否开启自动添加桌面快捷方式
        if (ConfigSettings.getInt(context, 1, ConfigKey.BDP_AUTO_SHORT_CUT_CONFIG, ConfigKey.AutoShortcutConfig.AUTO_ADD_SHORT_CUT_ENABLE) == 0) {
            return
        }

        val thread = ThreadManager.getNamedThread("autoShortcut#" + threadCounter.incrementAndGet(), 0)
        val handler = Handler(thread.looper, this)
        this.handler = handler
        handler.sendMessage(Message.obtain(handler, 1000))
    }

    /**
     * 请求结束
     */
    fun requestStop() {
        // Nothing is sent while state is 0, which includes the window after start() before
        // initFromConfig or a restart sets state 1, so a stop requested then is dropped.
        if (!(state == 0 || state == 3)) {
            val handler = handler
            handler?.sendMessage(Message.obtain(handler, 1001))
        }
    }

    /**
     * 请求重启
     */
    fun requestRestart() {
        // Allowed from running or paused; the handler builds a fresh timer that counts the full
        // duration again, not the remaining time.
        if (!(state == 0 || state == 3)) {
            val handler = handler
            handler?.sendMessage(Message.obtain(handler, 1002))
        }
    }

    /**
     * 消息：1000 启动，1001 结束，1002 重启，1003 暂停
     */
    override fun handleMessage(msg: Message?): Boolean {
        when (msg?.what) {
            1000 -> {
                if (state == 0) {
                    val appbrandContext = AppbrandContext.getInst()
                    ShortcutUtil.checkShortcutState(appbrandContext.getApplicationContext(), null, HandlerStateCallback(this))
                }
            }
            1002 -> {
                if (state == 1) {
                    // Only a running timer is cancelled; in the paused state the timer was already
                    // cancelled by 1003.
                    timer?.cancel()
                }
                // Example with the defaults: 300000 ms in total, ticking every 30000 ms, before
                // onFinish runs.
                timer = AutoShortcutTimer(triggerDuration.toLong(), pollingPeriod.toLong())
                timer?.start()
                setState(1)
            }
            1003 -> {
                // Pausing cancels the timer outright, so time already counted is lost and going on
                // again needs a restart.
                if (state == 1) {
                    timer?.cancel()
                }
                setState(2)
            }
            1001 -> {
                // State 3 is set first, so requestStop, requestRestart and requestPause send
                // nothing from here on.
                setState(3)
                appListener?.let { AppbrandApplicationImpl.getInst().getForegroundManager().removeListener(it) }
                timer?.cancel()
                timer = null
                // Pending messages are dropped before the looper quits, and the field is then
                // nulled so later sends through it are skipped.
                handler?.removeCallbacksAndMessages(null)
                handler?.looper?.quitSafely()
                handler = null
            }
            else -> {
            }
        }
        // Returning false lets Handler also run its own handleMessage after this callback.
        return false
    }

    /**
     * Writes are synchronized, while reads elsewhere rely on the field being volatile.
     */
    private fun setState(state: Int) {
        synchronized(this) {
            this.state = state
        }
    }

    fun getAppId(): String {
        return appId
    }

    fun getContext(): Context {
        return context
    }

    /**
     * 倒计时结束后记录当前小程序，并请求添加桌面快捷方式
     */
    inner class AutoShortcutTimer constructor(duration: Long, period: Long) : CountDownTimer(duration, period) {

        override fun onTick(millisUntilFinished: Long) {
            AppBrandLogger.logDebug(AutoShortcutInstaller.TAG, "onTick$millisUntilFinished")
        }

        override fun onFinish() {
            AppBrandLogger.logInfo(AutoShortcutInstaller.TAG, "onFinish")
            // Only when the triggered list was loaded is the app id appended and the whole list
            // rewritten to sp_auto_shortcut under auto_list, so the next initFromConfig treats
            // this app as triggered and counts it toward maxTriggerTimes.
            if (autoList != null) {
                val mAutoList = autoList
                mAutoList!!.put(getAppId())
                val sp = AppbrandPreferences.getPreferences(getContext(), "sp_auto_shortcut")
                sp?.edit()?.putString("auto_list", autoList.toString())?.apply()
            }


            val applicationImpl = AppbrandApplicationImpl.getInst()
            val shortcutService = applicationImpl.getMiniAppContext().getService(ShortcutService::class.java)
            shortcutService.tryToAddShortcut(RequestConfig(3, shortcutService.getShortcutData(), false), null)
            // Posts 1001 unless state is already 0 or 3, which ends the handler thread.
            requestStop()
        }
    }

    companion object {
        private const val TAG = "AutoInstallShortcutTimer"

        /**
         * 读取配置与已触发列表，决定启动计时器或结束
         */
        @JvmStatic
        fun initFromConfig(installer: AutoShortcutInstaller) {
            val context = installer.context
            var contained = 0
            val configKey = ConfigKey.BDP_AUTO_SHORT_CUT_CONFIG
            val keys = arrayOf<Enum<*>>(configKey, ConfigKey.AutoShortcutConfig.TASK_POLLING_PERIOD)
            // The period is read in seconds and the duration in minutes; any value of 0 or less
            // keeps the current field value. Example: period 20 gives 20000 ms, duration 3 gives
            // 180000 ms.
            val period = ConfigSettings.getInt(context, -1, *keys)
            if (period > 0) {
                installer.pollingPeriod = period * 1000
            }
            val duration = ConfigSettings.getInt(installer.context, -1, configKey, ConfigKey.AutoShortcutConfig.TRIGGER_DURATION)
            if (duration > 0) {
                installer.triggerDuration = duration * 1000 * 60
            }
            val times = ConfigSettings.getInt(installer.context, -1, configKey, ConfigKey.AutoShortcutConfig.MAX_TRIGGER_TIMES)
            if (times > 0) {
                installer.maxTriggerTimes = times
            }

            val preferences: SharedPreferences? = AppbrandPreferences.getPreferences(installer.context, "sp_auto_shortcut")
            // Missing preferences or an empty saved string give a new empty list, and a malformed
            // one is logged and also replaced by an empty list.
            val savedList: String? = if (preferences != null) preferences.getString("auto_list", "") else null
            val array: JSONArray = if (TextUtils.isEmpty(savedList)) {
                JSONArray()
            } else {
                
                try {
                    JSONArray(savedList)
                } catch (e: JSONException) {
                    AppBrandLogger.logError("AutoInstallShortcutTimer", e)
                    JSONArray()
                }
                
            }
            installer.autoList = array

            val finishHandler: Handler;
            
            // Example: with the default limit of 10, ten recorded app ids stop the installer
            // before the current app is checked. When handler is null, this and the other stop
            // branches return without stopping or changing state.
            if (array.length() >= installer.maxTriggerTimes) {
                finishHandler = installer.handler ?: return
                finishHandler.sendMessage(Message.obtain(finishHandler, 1001))
                return
            } else {
                // 判断是否已在已触发列表中
                val id = installer.appId
                val triggeredList = installer.autoList
                if (triggeredList != null) {
                    val length = triggeredList.length()
                    for (index in 0 until length) {
                        // Entries are compared as strings via optString, and one match means this
                        // app was already triggered.
                        if (id == triggeredList.optString(index)) {
                            contained = 1
                            break
                        }
                    }
                }
                if (contained == 0) {
                    val applicationImpl = AppbrandApplicationImpl.getInst()
                    val shortcutService = applicationImpl.getMiniAppContext().getService(ShortcutService::class.java)
                    val shortcutState = ShortcutUtil.getShortcutState(installer.context, shortcutService.getShortcutData());
                    // Only a checked and denied permission stops; an unchecked permission still
                    // starts the timer.
                    if (shortcutState.permissionChecked && !shortcutState.permissionGranted) {
                        finishHandler = installer.handler ?: return
                        finishHandler.sendMessage(Message.obtain(finishHandler, 1001))
                        return
                    } else {
                        val timer = installer.AutoShortcutTimer(installer.triggerDuration.toLong(), installer.pollingPeriod.toLong())
                        installer.timer = timer
                        timer.start()
                        // 注册前后台切换监听
                        installer.appListener = AutoInstallTimerListener(installer)
                        val appImpl = AppbrandApplicationImpl.getInst()
                        // The listener is registered after the timer starts and is removed again
                        // in the 1001 branch.
                        appImpl.getForegroundManager().addListener(installer.appListener!!)
                        installer.setState(1)
                        return
                    }
                } else {
                    finishHandler = installer.handler ?: return
                    finishHandler.sendMessage(Message.obtain(finishHandler, 1001))
                }
                return
            }
        }

        /**
         * 请求暂停
         */
        @JvmStatic
        fun requestPause(installer: AutoShortcutInstaller) {
            if (!(installer.state == 0 || installer.state == 3)) {
                val handler = installer.handler
                if (handler != null) {
                    handler.sendMessage(Message.obtain(handler, 1003))
                }
            }
        }

        @JvmStatic
        fun getAutoList(installer: AutoShortcutInstaller): JSONArray? {
            return installer.autoList
        }

        @JvmStatic
        fun getHandler(installer: AutoShortcutInstaller): Handler? {
            return installer.handler
        }
    }
}
