/*
 * Named integer status codes that callers compare request results against.
 */
package com.zensator.baselib.http.basic.config

object HttpCode {
    const val CODE_ACCOUNT_INVALID = 3

    //参数异常
    const val CODE_PARAMETER_INVALID = -4

    //连接失败
    const val CODE_CONNECTION_FAILED = -5

    //服务数据获取异常
    const val CODE_RESULT_INVALID = -7
}
