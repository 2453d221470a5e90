/*
 * Connects payment requests to host method calls. The InvokeInfo from getInvokeInfo sets a pending
 * flag when it succeeds. execute uses up that flag once and asks the host to run requestPayment
 * with empty arguments, only logging the answer. invoke instead forwards any named host method
 * with a URL and the window's four edges, and reports prepare, complete and then success or error
 * to the ResultCallback.
 */
package com.bytedance.bdp

import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodManager
import com.tt.miniapphost.AppBrandLogger
import org.json.JSONObject

/**
 * The payment service. requestPayment takes an [InvokeInfo] and marks it handed over once the host
 * activity is bound; [execute] then (on a worker thread) has the host pay through its
 * "requestPayment" method. [invoke] opens a payment page in a window of the page.
 */
class RequestHandler2Impl(context: AbstractProvider) : BaseRequestHandler2(context) {
    /**
     * Written by onSuccess and read and cleared by execute. Volatile makes the write visible to
     * whichever thread runs execute.
     */
    @Volatile
    private var pending = false

    override fun getInvokeInfo(): InvokeInfo = object : InvokeInfo {
        override fun onSuccess() {
            pending = true
        }
    }

    override fun execute() {
        if (!pending) return
        // Cleared before the activity check, so a call with no activity drops the pending payment
        // instead of keeping it for the next execute.
        pending = false
        val activity = context.currentActivity
        if (activity == null) {
            AppBrandLogger.e(TAG, "execute: activity is null")
            return
        }
        BdpHostMethodManager.getInstance().invokeHostMethod(activity, "requestPayment", JSONObject()) { result ->
            AppBrandLogger.i(TAG, "requestPayment", result?.code, result?.message)
        }
    }

    override fun invoke(method: String, url: String, window: IntQuad, callback: ResultCallback) {
        val activity = context.currentActivity
        if (activity == null) {
            callback.onError("activity is null")
            return
        }
        callback.onPrepare()
        val args = JSONObject().put("url", url)
            .put("left", window.left).put("top", window.top).put("right", window.right).put("bottom", window.bottom)
        BdpHostMethodManager.getInstance().invokeHostMethod(activity, method, args) { result ->
            callback.onComplete()
            if (result != null && result.code == 0) callback.onSuccess() else callback.onError(result?.message ?: "fail")
        }
    }

    companion object {
        private const val TAG = "RequestHandler2Impl"
    }
}
