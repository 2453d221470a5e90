/*
 * Holds a status code, message and optional throwable, with value equality, matching hashing and a
 * readable text form.
 */
package com.bytedance.bdp

class StatusResult(
    private var code: Int,
    private var msg: String,
    private var throwable: Throwable?
) {
    fun getThrowable(): Throwable? {
        return throwable
    }

    /**
     * Equal only when code, msg and throwable all match; throwables compare with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is StatusResult &&
                this.code == other.code &&
                this.msg == other.msg &&
                this.throwable == other.throwable
    }

    /**
     * Mixes the same three fields as equals with multiplier 31; a null throwable contributes 0.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + msg.hashCode()
        result = 31 * result + (throwable?.hashCode() ?: 0)
        return result
    }

    /**
     * A null throwable prints as an empty string after "throwable:".
     */
    override fun toString(): String {
        return "code:" + code + ",msg:" + msg + ",throwable:" + (throwable?.stackTrace ?: "")
    }
}
