/*
 * An exception that carries a numeric code and a message, and keeps the original throwable as its
 * cause.
 */
package com.zensator.baselib.http.basic.exception

/**
 * 自定义异常
 */
open class ResponseThrowable(
    var code: Int,
    var msg: String,
    e: Throwable? = null
) : Exception(e) {
    constructor(error: ERROR, e: Throwable? = null) : this(error.getKey(), error.getValue(), e)
}
