/*
 * Waits delayTime milliseconds, then runs job and returns its result.
 */
package com.zensator.component.task.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.taskAsyncBlock(delayTime: Long, job: suspend () -> Any?): Any? {
    delay(delayTime)
    return job()
}
