/*
 * Wraps a file task type, kept by the base class, with an optional payload set only at
 * construction.
 */
package com.bytedance.bdp

class ApiResult : BaseResult {

    private var data: Any? = null

    constructor(type: FileTaskType) : super(type)

    constructor(type: FileTaskType, data: Any) : this(type) {
        this.data = data
    }

    fun getData(): Any? {
        return data
    }

    override fun toString(): String {
        return "Result(type=$type, data=$data)"
    }
}
