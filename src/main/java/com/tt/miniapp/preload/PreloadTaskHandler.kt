/*
 * Runs preload tasks one at a time on the given looper's Handler. Each task is wrapped and queued,
 * and each wrapped task posts the next one when it finishes. A launch can cancel a task when the
 * config enables cancel-on-launch and the task's command id is not in the configured command list.
 * The launch state is checked when the task is enqueued and again just before it runs. A cancelled
 * task is reported through a one-shot cancel event.
 */
package com.tt.miniapp.preload

import android.os.Handler
import android.os.Looper
import com.bytedance.bdp.ConfigKey
import com.bytedance.bdp.ConfigSettings
import com.bytedance.bdp.PreloadEventService
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.launchschedule.LaunchScheduler
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.AppbrandContext
import java.util.concurrent.LinkedBlockingQueue

class PreloadTaskHandler(looper: Looper) {
    companion object {
        /**
         * Shared by every handler instance. It is set on the first report and never cleared, so
         * later cancels are not reported.
         */
        @Volatile
        private var cancelReported = false

        @JvmStatic
        fun onTaskFinished(target: PreloadTaskHandler) {
            target.postNextTask()
        }

        @JvmStatic
        fun forwardCancel(target: PreloadTaskHandler, taskName: String, commandId: Int) {
            target.reportCancel(taskName, commandId)
        }
    }

    /**
     * Non-null while a task is posted or running. enqueue starts the chain only when this is null.
     */
    @Volatile
    private var currentTask: Runnable? = null
    private val cancelIfLaunch: Lazy<Boolean> = lazy {
        ConfigSettings.getBoolean(
            AppbrandContext.getInst().applicationContext,
            false,
            ConfigKey.BDP_PRELOAD_CONFIG,
            ConfigKey.PreloadSetting.PRELOAD_CANCEL_IF_LAUNCH
        )
    }
    /**
     * Entries are matched against commandId.toString(), so an id of 3 is exempt only if the list
     * holds the string "3".
     */
    private val preloadCommands: Lazy<List<*>> = lazy {
        ConfigSettings.getList(
            AppbrandContext.getInst().applicationContext,
            ConfigKey.BDP_PRELOAD_CONFIG,
            ConfigKey.PreloadSetting.PRELOAD_COMMANDS
        )
    }
    private val taskQueue = LinkedBlockingQueue<Runnable>()
    private val handler = Handler(looper)

    private var isFirstTask = true

    fun enqueue(runnable: Runnable, taskName: String, commandId: Int) {
        // Commands listed in the preload config are never canceled by a launch
        val isCancelIfLaunch = !preloadCommands.value.contains(commandId.toString()) && cancelIfLaunch.value
        if (isCancelIfLaunch) {
            val launchScheduler = AppbrandApplicationImpl.getInst().getService(LaunchScheduler::class.java) as LaunchScheduler
            if (launchScheduler.isAtLeastLaunching) {
                reportCancel(taskName, commandId)
                return
            }
        }
        taskQueue.offer(Runnable {
            try {
                // The launch state is checked again because a launch may begin while the task
                // waits in the queue.
                if (isCancelIfLaunch &&
                    (AppbrandApplicationImpl.getInst().getService(LaunchScheduler::class.java) as LaunchScheduler).isAtLeastLaunching
                ) {
                    forwardCancel(this@PreloadTaskHandler, taskName, commandId)
                } else {
                    runnable.run()
                }
            } finally {
                // This runs even if the task throws, so a failing task does not stall the queue.
                onTaskFinished(this@PreloadTaskHandler)
            }
        })
        if (currentTask == null) {
            postNextTask()
        }
    }

    private fun postNextTask() {
        // poll returns null on an empty queue, which resets currentTask so the next enqueue
        // restarts the chain.
        currentTask = taskQueue.poll()
        currentTask?.let { task ->
            val delay: Long = if (isFirstTask) 1000 else 20
            isFirstTask = false
            handler.postDelayed(task, delay)
        }
    }

    private fun reportCancel(taskName: String, commandId: Int) {
        if (!cancelReported) {
            cancelReported = true
            val eventParams = PreloadEventService.EventParamsBuilder().param("task_name", taskName).param("tag", commandId).build()
            val reportEventService = AppbrandApplicationImpl.getInst().miniAppContext.getService(PreloadEventService::class.java)
            reportEventService.sendEvent("cancel_preload", eventParams)
            AppBrandLogger.log("PreloadTaskHandler", "it is canceled because of launching")
        }
    }
}
