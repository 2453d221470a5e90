/*
 * Runs job at once in the caller's context, with no thread switch.
 */
package com.zensator.component.task.coroutine

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.taskRunOnUiThreadBlock(job: suspend () -> Unit) {
    job()
}
