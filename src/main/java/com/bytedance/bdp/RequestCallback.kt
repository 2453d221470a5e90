/*
 * Callback of an open-data request. onSuccess may receive a null object, onFailed receives a typed
 * error with a message, and onError receives the thrown cause.
 */
package com.bytedance.bdp

import org.json.JSONObject

/**
 * Receives the parsed answer of an open-data request (see OpenDataCallback).
 */
interface RequestCallback {
    /** Whether the answer's "data" object is parsed and handed to onSuccess. */
    fun needsData(): Boolean

    fun onSuccess(data: JSONObject?)

    fun onFailed(type: ErrorType, message: String)

    fun onError(e: Throwable)
}
