/*
 * Holds an ordered job list, seeded with AppBaseJob at construction, and runs the jobs one after
 * another in a coroutine started by the inherited view model when onProcessStart is called. A job
 * that throws is logged and does not stop the rest, and durations go to recordTiming only in the
 * main process.
 */
package com.zensator.app

import android.app.Application
import com.zensator.todo.util.LogUtils2

class ApplicationJobs(application: Application) : AbstractJob("application", application) {
    val jobs: MutableList<Job> = ArrayList<Job>()

    init {
        initJobs()
    }

    fun initJobs() {
        addJob(AppBaseJob(application))
    }

    fun addJob(job: NamedJob) {
        jobs.add(job)
    }

    /**
     * 在协程中依次执行所有 job，主进程中执行成功的 job 会记录耗时
     */
    fun runJobs(exclusivelyMainProcess: Boolean, processName: String) {
        viewModel.launch({
            for (job in jobs) {
                val jobIdentifier = "bg." + job.name()
                val startTime = System.currentTimeMillis()
                // Starts true, so a job whose execute throws keeps this value and is still timed.
                var isSuccess = true
                try {
                    isSuccess = job.execute(exclusivelyMainProcess, processName)
                } catch (error: Throwable) {
                    LogUtils2.error(AbstractJob::class.java.simpleName, error)
                }
                if (exclusivelyMainProcess && isSuccess) {
                    val endTime = System.currentTimeMillis()
                    val duration = endTime - startTime
                    recordTiming(jobIdentifier, duration)
                }
            }
        })
    }

    fun recordTiming(jobIdentifier: String?, duration: Long) {
    }

    fun onProcessStart(exclusivelyMainProcess: Boolean, currentProcess: String) {
        runJobs(exclusivelyMainProcess, currentProcess)
    }
}
