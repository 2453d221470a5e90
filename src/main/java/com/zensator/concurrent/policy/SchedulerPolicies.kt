/*
 * Wraps shared executors in a new SchedulerPolicy on each call, except the serial policy, which is
 * made once.
 */
package com.zensator.concurrent.policy

import com.zensator.common.thread.ThreadUtils
import java.util.concurrent.Executors

/** The policies of the task kinds: downloads, API calls, business work and one serial lane. */
object SchedulerPolicies {
    /**
     * A single worker thread, so tasks given to this policy run one at a time in the order they
     * were submitted.
     */
    private val single by lazy { SchedulerPolicy(Executors.newSingleThreadExecutor()) }

    @JvmStatic
    fun downloadPolicy() = SchedulerPolicy(ThreadUtils.getDownloadExecutor())

    @JvmStatic
    fun apiPolicy() = SchedulerPolicy(ThreadUtils.getNetworkExecutor())

    @JvmStatic
    fun businessPolicy() = SchedulerPolicy(ThreadUtils.getBusinessExecutor())

    @JvmStatic
    fun singlePolicy() = single
}
