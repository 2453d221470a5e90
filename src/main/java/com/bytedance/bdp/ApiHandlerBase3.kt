/*
 * A subclass decides per call in interceptInvoke. To defer a call it keeps an InvokeContext that
 * pairs the invocation with its handler, and later passes it to continueInvoke. continueInvoke
 * forwards to that handler's handleApiInvoke and returns the result unchanged.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult

/**
 * Stands between a developer API call and its handler: interceptInvoke may hold the call back
 * (answering HANDLED) and run it later through continueInvoke, or let it through (null).
 */
abstract class ApiHandlerBase3(private val runtime: AppContext) {

    fun getRuntime(): AppContext = runtime

    /**
     * apiHandler is the handler that would otherwise run the call, which is what lets a held-back
     * call be wrapped in an InvokeContext.
     */
    abstract fun interceptInvoke(apiInvokeInfo: ApiInvokeInfo, apiHandler: ApiErrorFactory2): ApiInvokeResult?

    /** Runs a call that was held back. */
    fun continueInvoke(context: InvokeContext): ApiInvokeResult? =
        context.apiHandler.handleApiInvoke(context.apiInvokeInfo)

    /** A call held back: its invocation and the handler that answers it. */
    class InvokeContext(val apiInvokeInfo: ApiInvokeInfo, val apiHandler: ApiErrorFactory2)
}
