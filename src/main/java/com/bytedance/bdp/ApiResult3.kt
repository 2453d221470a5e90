/*
 * Callers reach every instance through the companion factories. Each factory fixes the ResultType
 * and which of message, throwable and enum are set, then logs the result if it is an error. The
 * getters read those fields back, and describe turns them into text.
 */
package com.bytedance.bdp

import android.text.TextUtils

/**
 * Result of an operation that carries no data: ok, a business failure named by an enum, or a
 * plain failure (internal error, native exception, a ResultType).
 */
class ApiResult3<E : Enum<E>> private constructor(
    resultType: ResultType,
    errMsg: String?,
    throwable: Throwable?,
    private val errorEnum: E?
) : BaseOperateResult(resultType, errMsg, throwable) {
    companion object {
        @JvmStatic
        fun <E : Enum<E>> success(): ApiResult3<E> = build(ResultType.OK, null, null, null)

        @JvmStatic
        fun <E : Enum<E>> failure(errMsg: String): ApiResult3<E> =
            build(ResultType.ERROR_INTERNAL_ERROR, errMsg, null, null)

        @JvmStatic
        fun <E : Enum<E>> failure(errorEnum: E): ApiResult3<E> = build(ResultType.ERROR_CUSTOM, null, null, errorEnum)

        @JvmStatic
        fun <E : Enum<E>> customErrorWithMsg(errorEnum: E, errMsg: String): ApiResult3<E> =
            build(ResultType.ERROR_CUSTOM, errMsg, null, errorEnum)

        @JvmStatic
        fun <E : Enum<E>> factoryError(resultType: ResultType): ApiResult3<E> = build(resultType, null, null, null)

        @JvmStatic
        fun <E : Enum<E>> nativeError(throwable: Throwable): ApiResult3<E> =
            build(ResultType.ERROR_NATIVE_EXCEPTION, null, throwable, null)

        private fun <E : Enum<E>> build(type: ResultType, errMsg: String?, throwable: Throwable?, errorEnum: E?): ApiResult3<E> {
            // The logging runs in build, so no factory can return an error result that was not
            // logged.
            return ApiResult3(type, errMsg, throwable, errorEnum).apply { logIfError() }
        }
    }

    fun isSuccess(): Boolean = isOk()

    /**
     * Only failure(errorEnum) and customErrorWithMsg set errorEnum, so results from factoryError
     * or failure(errMsg) are never business errors, whatever type they carry.
     */
    fun isBusinessError(): Boolean = isCustom() && errorEnum != null

    fun getErrorEnum(): E? = errorEnum

    /**
     * getErrorMsg and message return the same value.
     */
    fun getErrorMsg(): String? = errMsg

    fun message(): String? = errMsg

    /**
     * The base description takes precedence. Only when it is empty does the enum produce the text:
     * an enum constant named TIMEOUT with errMsg "slow" gives "TIMEOUT errMsg: slow", and with no
     * message, "TIMEOUT errMsg: ".
     */
    override fun describe(): String {
        val describe = super.describe()
        if (!TextUtils.isEmpty(describe)) {
            return describe
        }
        if (errorEnum != null) {
            return errorEnum.name + " errMsg: " + (errMsg ?: "")
        }
        // This is reached only when there is neither a base description nor an enum.
        return "custom error not found"
    }
}
