/*
 * A job that posts to the main thread a pass calling onReady on each listener in its companion
 * list, returning true before any listener runs.
 */
package com.zensator.app

import android.app.Application
import android.os.Handler
import android.os.Looper

class AppBaseJob(application: Application) : NamedJob("appBase", application) {

    interface Listener {
        fun onReady()
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun execute(exclusivelyMainProcess: Boolean, processName: String): Boolean {
        mainHandler.post {
            if (loadListeners().isNotEmpty()) {
                loadListeners().forEach {
                    it.onReady()
                }
            }
        }
        return true
    }

    companion object {
        /**
         * One list shared by all instances, created on first access.
         */
        private val listeners: Lazy<MutableList<Listener>> = lazy { mutableListOf<Listener>() }

        private fun loadListeners(): List<Listener> {
            return listeners.value
        }
    }
}
