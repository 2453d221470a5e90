/*
 * Kinds of an operation result, each with fixed text.
 */
package com.bytedance.bdp

/**
 * Kind of an operation result; the description heads BaseOperateResult.describe().
 */
enum class ResultType(val description: String) {
    /**
     * OK and SUCCESS are separate constants with different texts, so code comparing kinds must
     * treat them as distinct.
     */
    OK("ok"),
    ERROR_CUSTOM("custom error"),
    ERROR_FEATURE_NOT_SUPPORTED("feature is not supported in app"),
    ERROR_INTERNAL_ERROR("internal error"),
    ERROR_NATIVE_EXCEPTION("native exception"),
    ERROR_USER_AUTH_DENY("auth deny"),
    ERROR_SYSTEM_AUTH_DENY("system auth deny"),
    ERROR_USER_CANCEL("user cancel"),
    ERROR_APP_BACKGROUND("app in background"),
    ERROR_UNKNOWN("unknown error"),
    SUCCESS("success"),
    IMAGEERROR("image error")
}
