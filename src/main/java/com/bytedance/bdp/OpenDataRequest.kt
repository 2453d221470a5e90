package com.bytedance.bdp

/**
 * Requests against the open-data (cloud storage) API.
 */
object OpenDataRequest {
    /**
     * Turns the outcome of an open-data request into the business error codes the cloud storage
     * handlers report. needCallBackInJsThread tells whether the caller wants its answer on the
     * script thread (reads) or not (writes).
     */
    abstract class CloudStorageCallback(val needCallBackInJsThread: Boolean) : RequestCallback {
        abstract fun onError(type: ErrorCode, errMsg: String)

        abstract fun onException(exception: Throwable)

        override fun needsData(): Boolean = true

        override fun onFailed(type: ErrorType, message: String) {
            onError(ErrorCode.SERVER_ERROR, message)
        }

        override fun onError(e: Throwable) {
            onException(e)
        }
    }
}
