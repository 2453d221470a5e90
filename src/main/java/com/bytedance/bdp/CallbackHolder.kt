/*
 * Pairs a running request task with its optional callback and an aborted flag.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.request.entity.http.HttpRequestTask
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.RequestCallback

/**
 * A request task in flight and the callback its outcome goes to.
 */
class CallbackHolder(val task: HttpRequestTask, val callback: RequestCallback?) {
    /**
     * Volatile, so a value set on one thread is seen by another thread that reads it.
     */
    @Volatile var aborted = false
}
