/*
 * Runs urgent runnables on the main thread as soon as possible. post queues a task and drains the
 * queue at once on the main thread; from other threads it puts a single drain at the front of the
 * main handler. After registerLogger, every main-looper log line calls onTaskFinished, which also
 * drains between main-thread messages when the config flag is on.
 */
package com.tt.miniapp.launchschedule

import android.text.TextUtils
import android.util.Printer
import com.bytedance.bdp.AppContextImpl
import com.bytedance.bdp.ConfigKey
import com.bytedance.bdp.ConfigSettings
import com.bytedance.bdp.ThreadUtils2
import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.manager.MainMessageLoggerManager
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.AppbrandContext
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedDeque

/**
 * 用于插入需要尽快在主线程执行的任务
 */
class UrgentUITaskExecutor(mAppContext: AppContextImpl) : AppBaseContextHandler<AppContextImpl>(mAppContext) {

    /**
     * Read once on first use and defaults to false. It gates only onTaskFinished, so post always
     * schedules a drain.
     */
    private val urgentInsertEnabled by lazy {
        ConfigSettings.getBoolean(AppbrandContext.getInst().applicationContext, false, ConfigKey.BDP_THREAD_CONFIG, ConfigKey.BdpThreadConfig.ENABLE_URGENT_INSERT)
    }

    private val taskQueue: Queue<Runnable> = ConcurrentLinkedDeque()

    private val drainRunnable = object : Runnable{
        override fun run() {
            // Drains until the queue is empty, including tasks added while draining. A task that
            // throws stops the loop and leaves the rest queued.
            while(true){
                val task = taskQueue.poll() ?: break
                task.run()
            }
        }
    }

    /**
     * Starts at 0, so the first logged gap equals the current epoch milliseconds.
     */
    private var lastTaskTime: Long = 0

    private fun scheduleDrain(){
        if(ThreadUtils2.isMainThread()){
            drainRunnable.run()
        }else{
            // Removing before posting keeps at most one drain pending in the handler.
            AppbrandContext.mainHandler.removeCallbacks(drainRunnable)
            if(ThreadUtils2.isMainThread()){
                drainRunnable.run()
            }else{
                // Front-of-queue posting runs the drain ahead of messages already waiting on the
                // main looper.
                AppbrandContext.mainHandler.postAtFrontOfQueue(drainRunnable)
            }
        }
    }

    fun onTaskFinished(tag: String?){
        if(!urgentInsertEnabled){
            return
        }
        if(!TextUtils.isEmpty(tag)) {
            val curr = System.currentTimeMillis()
            AppBrandLogger.debug("UrgentUITaskExecutor", tag, (curr - lastTaskTime), taskQueue.size)
            lastTaskTime = curr
        }
        scheduleDrain()
    }

    fun post(runnable: Runnable){
        taskQueue.add(runnable)
        scheduleDrain()
    }

    fun registerLogger(){
        AppbrandApplicationImpl.getInst().getService(MainMessageLoggerManager::class.java).register(messageLogger)
    }

    /**
     * Passes a null tag, so each looper message triggers a drain without timing logs.
     */
    private val messageLogger = object : Printer {
        override fun println(p0: String?) {
            this@UrgentUITaskExecutor.onTaskFinished(null)
        }
    }

}
