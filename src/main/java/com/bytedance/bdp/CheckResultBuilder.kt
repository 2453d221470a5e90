/*
 * Fluent builder over one CallbackResult. setPassed writes the single "result" field, and build
 * returns that same object, so later calls still change it.
 */
package com.bytedance.bdp

/** Answer of checkFollowState: {"result": whether the user follows the account}. */
class CheckResultBuilder private constructor() {
    private val result = CallbackResult()

    fun setPassed(passed: Boolean): CheckResultBuilder {
        result.put("result", passed)
        return this
    }

    fun build(): CallbackResult = result

    companion object {
        @JvmStatic
        fun create(): CheckResultBuilder = CheckResultBuilder()
    }
}
