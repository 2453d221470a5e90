/*
 * Creates non-daemon threads named from a prefix plus a shared counter. Each thread lowers its own
 * priority to background when it starts running.
 */
package com.bytedance.bdp

import android.os.Process
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory2(name: String) : ThreadFactory {

    // 线程组
    private val threadGroup: ThreadGroup

    // 线程计数器
    private val threadCounter = AtomicInteger(1)

    // name前缀
    private val namePrefix: String
    override fun newThread(runnable: Runnable): Thread {
        // With name "io", threads are named "io-thread-1", "io-thread-2" and so on. A stack size
        // of 0 requests no particular size.
        val t = object : Thread(threadGroup, runnable, namePrefix + threadCounter.getAndIncrement(), 0) {
            // The priority is set inside run so it applies to the new thread, not to the thread
            // calling newThread.
            override fun run() {
                // 设置线程属性  THREAD_PRIORITY_BACKGROUND
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                super.run()
            }
        }
        // A new thread inherits daemon status from its creator, so this is cleared explicitly.
        if (t.isDaemon) {
            t.setDaemon(false) // 设置是否为后台线程
        }
        return t
    }

    init {
        val s = System.getSecurityManager()
        // Uses the security manager's group when one exists, otherwise the caller's group.
        threadGroup = if (s != null) s.threadGroup else Thread.currentThread().threadGroup
        namePrefix = name + "-thread-"
    }
}
