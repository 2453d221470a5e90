/*
 * Implemented by the host. NetworkClient treats a non-null error() as failure and otherwise parses
 * body() as JSON.
 */
package com.bytedance.ies.xbridge.base.runtime.network

/**
 * The answer to a request: either a response (status, headers, body) or an error.
 */
abstract class NetworkResponse {
    abstract fun message(): String

    abstract fun error(): Throwable?

    abstract fun statusCode(): Int?

    abstract fun headers(): LinkedHashMap<String, String?>

    abstract fun body(): String?
}
