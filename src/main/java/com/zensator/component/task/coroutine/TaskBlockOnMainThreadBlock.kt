/*
 * Waits delayTime milliseconds, then runs job in the calling coroutine's context.
 */
package com.zensator.component.task.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.taskBlockOnMainThreadBlock(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job()
}
