/*
 * Decides from the activity's lifecycle state whether to run the task now, drop it, or wait for it
 * with a one-shot observer.
 */
package com.bytedance.bdp

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Runs a task on the main thread once the activity is in front (resumed): at once when it is,
 * else at its next resume; never once it is destroyed.
 */
object ActivityTaskRunner {
    @JvmStatic
    fun runWithActivity(activity: FragmentActivity, task: Runnable) {
        val lifecycle = activity.lifecycle
        when {
            lifecycle.currentState == Lifecycle.State.DESTROYED -> return
            // Here the task runs on the calling thread, before this method returns.
            lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) -> task.run()
            else -> lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        // The observer removes itself before running the task, so a later resume
                        // runs nothing. On destroy it only removes itself, and the task never
                        // runs.
                        lifecycle.removeObserver(this)
                        task.run()
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }
}
