/*
 * Provides one-shot and repeating delayed task helpers that suspend the calling coroutine and
 * discard each job's result.
 */
package com.zensator.component.task.coroutine

import com.zensator.common.thread.ThreadUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay

private val businessDispatcher: CoroutineDispatcher =
    ThreadUtils.getBusinessExecutor().asCoroutineDispatcher()
private val networkDispatcher: ExecutorCoroutineDispatcher =
    ThreadUtils.getNetworkExecutor().asCoroutineDispatcher()
private val downloadDispatcher: ExecutorCoroutineDispatcher =
    ThreadUtils.getDownloadExecutor().asCoroutineDispatcher()

/**
 * 任务心跳
 */
suspend fun <T> taskHeartbeat(count: Int, period: Long, job: () -> T) {
    // The delay comes before each run, so count 3 with period 1000 runs job near 1s, 2s and 3s,
    // and count 0 runs nothing.
    repeat(count) {
        delay(period)
        job()
    }
}

/**
 * 延迟指定时间后执行任务
 */
suspend fun <T> taskOrder(delayTime: Long, job: () -> T) {
    delay(delayTime)
    job()
}
