/*
 * Runs package download and decode work on one shared, cached pool of daemon threads, reached
 * through instance(). Callers hand in a Runnable, and execute returns at once.
 */
package com.bytedance.bdp

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Threads that download and decode packages; one per running decode.
 */
class PkgThreads private constructor() {
    private val counter = AtomicInteger()
    /**
     * Threads are named bdp_pkg_1, bdp_pkg_2 and so on, and the counter is used only for these
     * names. Being daemons, they do not keep the process alive.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "bdp_pkg_" + counter.incrementAndGet()).apply { isDaemon = true }
    }

    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }

    companion object {
        private val INSTANCE = PkgThreads()

        @JvmStatic
        fun instance(): PkgThreads = INSTANCE
    }
}
