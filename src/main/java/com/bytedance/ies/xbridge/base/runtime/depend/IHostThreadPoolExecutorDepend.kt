/*
 * Implemented by the host; the executor may be null, so callers must check it.
 */
package com.bytedance.ies.xbridge.base.runtime.depend

import java.util.concurrent.ExecutorService

/**
 * The host's thread pool for the bridge's background work.
 */
interface IHostThreadPoolExecutorDepend {
    fun getNormalThreadExecutor(): ExecutorService?
}
