/*
 * Result holder with a ResultType plus an optional button id and a message, which only the
 * secondary constructor can set. toString leaves the message out.
 */
package com.bytedance.bdp

class FileInfoResult(
    @JvmField
    val type: ResultType
) {
    var buttonId: String? = null
        private set
    var msg = ""
        private set

    constructor(type: ResultType, buttonId: String?, msg: String) : this(type) {
        this.buttonId = buttonId
        this.msg = msg
    }

    override fun toString(): String {
        return "GetFileInfoEntity.Result(type=$type, buttonId=$buttonId)"
    }
}
