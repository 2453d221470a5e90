/*
 * Adapts an ErrorCallback to an ErrorEventListener: code zero goes to onFailedWithCode, any other
 * to onProgress.
 */
package com.bytedance.bdp

class ErrorCallbackAdapter(private val callback: ErrorEventHost.ErrorEventListener) : ErrorCallback {
    override fun onError(errCode: Int, errMsg: String) {
        if (errCode == 0) {
            callback.onFailedWithCode(errCode, errMsg)
        } else {
            callback.onProgress(errMsg, errCode)
        }
    }
}
