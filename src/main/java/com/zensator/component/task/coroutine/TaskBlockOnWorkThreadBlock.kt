/*
 * Waits delayTime milliseconds, then runs job without switching to another dispatcher.
 */
package com.zensator.component.task.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.taskBlockOnWorkThreadBlock(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job()
}
