/*
 * Tracks one activity, chosen with setActivity, and turns a quick pause of it into a show signal
 * and its next resume into a hide signal. register stores the listener, hooks the lifecycle
 * callbacks, records the start time and creates a main-thread handler. A pause of the tracked
 * activity within 500 ms of that start posts onShow 150 ms later, and a resume before then cancels
 * it. Once onShow has run, a resume of the tracked activity calls onHide, and unregister unhooks
 * everything and drops any posted show task.
 */
package com.bytedance.bdp

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class AppForegroundMonitor : Application.ActivityLifecycleCallbacks {

    private var activity: Activity? = null

    /**
     * Set only in register, so the 500 ms window counts from registration rather than from any
     * resume.
     */
    private var resumeTimeMs = 0L

    private val thresholdMs = 500

    private val showDelayMs = 150L

    private var pendingShowTask: Runnable? = null

    private var handler: Handler? = null

    private var listener: VisibilityListener? = null

    private var hasShown = false

    fun setActivity(curActivity: Activity?) {
        this.activity = curActivity
    }

    fun register(application: Application, listener: VisibilityListener) {
        this.listener = listener
        application.registerActivityLifecycleCallbacks(this)
        this.resumeTimeMs = SystemClock.elapsedRealtime()
        handler = Handler(Looper.getMainLooper())
    }

    fun unregister(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)

        pendingShowTask?.let { handler?.removeCallbacks(it) }

        activity = null
        listener = null
    }

    override fun onActivityPaused(activity: Activity?) {
        // Example: register at 1000 ms and a pause at 1300 ms give 300, under the threshold, so
        // onShow is posted to run at 1450 ms.
        val deltaTime = SystemClock.elapsedRealtime() - resumeTimeMs
        if (activity == this.activity && deltaTime < thresholdMs) {
            pendingShowTask = object : Runnable {
                override fun run() {
                    pendingShowTask = null

                    hasShown = true
                    listener?.onShow()
                }
            }

            // Before register the handler is null, so nothing is posted even though
            // pendingShowTask is already set.
            handler?.postDelayed(pendingShowTask!!, showDelayMs)
        }
    }

    override fun onActivityResumed(activity: Activity?) {
        // A resume while a show task is still pending cancels it and skips the hide check.
        val shouldHideIntent = pendingShowTask
        if (shouldHideIntent != null) {
            handler?.removeCallbacks(shouldHideIntent)
            return
        }

        if (activity === this.activity && hasShown) {
            listener?.onHide()
        }
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity?) {

    }

    override fun onActivityStopped(activity: Activity?) {

    }

    override fun onActivitySaveInstanceState(activity: Activity?, savedInstanceState: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity?) {

    }

    interface VisibilityListener {

        fun onShow()

        fun onHide()
    }
}
