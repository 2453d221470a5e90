/*
 * File task result that carries an optional stat JSONObject, set only by the two-argument
 * constructor and read-only outside the class.
 */
package com.bytedance.bdp

import org.json.JSONObject

class StatFileResult : BaseResult {
    var stat: JSONObject? = null
        private set

    constructor(type: FileTaskType) : super(type)

    constructor(type: FileTaskType, stat: JSONObject) : this(type) {
        this.stat = stat
    }

    override fun toString(): String {
        return "StatFileEntity.Result(type=$type, stat=$stat)"
    }
}
