/*
 * Kotlin interface with one accessor that returns a nullable IBinder, so callers must handle null.
 */
package com.tt.miniapphost.process.base

import android.os.IBinder

/**
 * The host process's side of the runtime: hands out the binder that app processes call it
 * through.
 */
interface IHostProcessService {
    fun getHostProcessCrossProcessCallBinder(): IBinder?
}
