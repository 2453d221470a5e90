/*
 * Declares the request operations a running app needs over its BaseContext. sendRequest starts a
 * task and reports to an optional callback, requestSync returns the task's result to the caller,
 * and onOperate acts, by its id, on a task already sent.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.HttpRequestResult
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.HttpRequestTask
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.RequestCallback

/**
 * The request service of a running app: sends HTTP request tasks and operates on them (abort) by
 * task id.
 */
abstract class BaseRequestApi(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {

    fun getRunContext(): BaseContext = context

    abstract fun sendRequest(requestTask: HttpRequestTask, callback: RequestCallback?)

    abstract fun onOperate(taskId: Int, operateType: String)

    abstract fun requestSync(requestTask: HttpRequestTask): HttpRequestResult

    /** Called with the response headers of a task before its result. */
    protected open fun onResultHeader(httpRequestTask: HttpRequestTask, resultHeader: Map<String, String>) {
    }
}
