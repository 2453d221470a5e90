/*
 * Pairs each error kind with a numeric code and a display message, read through getKey and
 * getValue; ResponseThrowable's secondary constructor copies both into its fields.
 */
package com.zensator.baselib.http.basic.exception

/**
 * 自定义错误枚举
 */
enum class ERROR(private val code: Int, private val err: String) {
    /** 未知错误 */
    UNKNOWN(1000, "未知错误"),

    /** 解析错误 */
    PARSE_ERROR(1001, "解析错误"),

    /** 网络错误 */
    NETWORD_ERROR(1002, "网络错误"),

    /** 协议出错*/
    HTTP_ERROR(1003, "协议出错"),

    /** 证书出错 */
    SSL_ERROR(1004, "证书出错"),

    /** 连接超时 */
    TIMEOUT_ERROR(1006, "连接超时");

    fun getKey(): Int {
        return code
    }

    fun getValue(): String {
        return err
    }
}
