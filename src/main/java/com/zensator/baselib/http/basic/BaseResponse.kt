package com.zensator.baselib.http.basic

/**
 * The API's envelope: code 0 is success, msg says why not, data is the payload.
 */
class BaseResponse<T>(
    val code: Int,
    val msg: String?,
    val data: T?
)
