/*
 * Holds only CloudStorageCallback, which bridges RequestCallback to two abstract methods.
 */
package com.bytedance.bdp

/**
 * Requests against the open-data (cloud storage) API.
 */
object OpenDataRequest {
    /**
     * Splits the outcome of an open-data request into the answers the cloud storage handlers
     * give. needCallBackInJsThread tells whether the caller wants its answer on the script thread
     * (reads) or not (writes).
     */
    abstract class CloudStorageCallback(val needCallBackInJsThread: Boolean) : RequestCallback {
        abstract fun onError(type: ErrorType, errMsg: String)

        abstract fun onException(exception: Throwable)

        override fun needsData(): Boolean = true

        /**
         * Failures and thrown errors arrive by different routes: onFailed maps to onError,
         * onError(Throwable) maps to onException.
         */
        override fun onFailed(type: ErrorType, message: String) {
            onError(type, message)
        }

        override fun onError(e: Throwable) {
            onException(e)
        }
    }
}
