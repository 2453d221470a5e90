/*
 * Waits delayTime milliseconds, then runs job inline; no new coroutine is launched.
 */
package com.zensator.component.task.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.taskLaunchBlock(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job()
}
