/*
 * Creates non-daemon threads at maximum priority, numbered 1, 2, 3 in creation order; the name
 * "io" gives "io-thread-1".
 */
package com.bytedance.bdp

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(name: String) : ThreadFactory {

    private val threadNumber = AtomicInteger(1)
    /**
     * Uses the security manager's group when one is installed, otherwise the constructing thread's
     * group, for every thread made.
     */
    private val threadGroup: ThreadGroup = System.getSecurityManager().let { s ->
        if (s != null) {
            s.threadGroup
        } else {
            Thread.currentThread().threadGroup
        }
    }

    private val namePrefix = name + "-thread" + "-"

    override fun newThread(runnable: Runnable): Thread {
        val t = object : Thread(threadGroup, runnable, namePrefix + threadNumber.andIncrement, 0) {
            override fun run() {
                super.run()
            }
        }

        if (t.priority != Thread.MAX_PRIORITY) {
            t.priority = Thread.MAX_PRIORITY
        }
        if (t.isDaemon) {
            t.isDaemon = false
        }
        return t
    }
}
