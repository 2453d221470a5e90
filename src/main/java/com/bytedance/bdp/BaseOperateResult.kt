/*
 * Holds an operation's outcome: a ResultType plus an optional message and throwable. Outside
 * subclasses, values come from the nested Builder or the companion factories, because the
 * constructor is protected. Builder.build creates the result and at once logs it at debug level
 * when it is not OK, so each non-OK result built that way is logged once, when it is created.
 * describe() produces the text for that log, and each is* method compares resultType with a single
 * constant.
 */
package com.bytedance.bdp

import com.bytedance.bdp.bdpbase.util.ThrowableUtil
import com.tt.miniapphost.AppBrandLogger

open class BaseOperateResult protected constructor(val resultType: ResultType,
                                                   val errMsg: String?, val throwable: Throwable?) {
    companion object {
        @JvmStatic
        fun ok(): BaseOperateResult {
            return Builder(ResultType.OK).build()
        }

        @JvmStatic
        fun internalError(errMsg: String): BaseOperateResult {
            return Builder(ResultType.ERROR_INTERNAL_ERROR)
                    .withErrMsg(errMsg)
                    .build()
        }

        /**
         * The message is set only when errMsg is non-null, so create(type) and create(type, null)
         * give the same result. No throwable is ever attached on this path.
         */
        fun create(resultType: ResultType, errMsg: String? = null): BaseOperateResult {
            return Builder(resultType).apply {
                if (errMsg != null) {
                    withErrMsg(errMsg)
                }
            }.build()
        }
    }

    /**
     * Each with* call overwrites the earlier value and returns the same builder, so calls can be
     * chained and the last one wins.
     */
    class Builder(private val resultType: ResultType) {
        private var errMsg: String? = null
        private var throwable: Throwable? = null

        fun withErrMsg(errMsg: String): Builder {
            this.errMsg = errMsg
            return this
        }

        fun withThrowable(throwable: Throwable): Builder {
            this.throwable = throwable
            return this
        }

        fun build(): BaseOperateResult {
            // Logging runs after construction, and it calls describe(), which subclasses may
            // override. An OK result is never logged.
            return BaseOperateResult(resultType, errMsg, throwable).apply { logIfError() }
        }
    }

    /**
     * ERROR_CUSTOM yields an empty string. ERROR_NATIVE_EXCEPTION without a throwable prints an
     * empty stacktrace; at most five stack frames are printed.
     */
    open fun describe(): String {
        // Branch order matters: OK is checked before the native-exception case, which is checked
        // before the custom test. For example, ERROR_INTERNAL_ERROR with errMsg "x" gives
        // "<description> errMsg: x", and with a null errMsg the text ends in "errMsg: ".
        return when {
            isOk() ->
                resultType.description
            resultType == ResultType.ERROR_NATIVE_EXCEPTION ->
                "${resultType.description} stacktrace: ${throwable?.let { ThrowableUtil.getStackTrace(it, 0, 5) } ?: ""}"
            !isCustom() ->
                "${resultType.description} errMsg: ${errMsg ?: ""}"
            else -> ""
        }
    }

    fun isUserAuthDeny(): Boolean {
        return resultType == ResultType.ERROR_USER_AUTH_DENY
    }

    fun isAppBackground(): Boolean {
        return resultType == ResultType.ERROR_APP_BACKGROUND
    }

    fun isCustom(): Boolean {
        return resultType == ResultType.ERROR_CUSTOM
    }

    fun isFeatureNotSupported(): Boolean {
        return resultType == ResultType.ERROR_FEATURE_NOT_SUPPORTED
    }

    fun isInternalError(): Boolean {
        return resultType == ResultType.ERROR_INTERNAL_ERROR
    }

    fun isNativeException(): Boolean {
        return resultType == ResultType.ERROR_NATIVE_EXCEPTION
    }

    fun isOk(): Boolean {
        return resultType == ResultType.OK
    }

    fun isSystemAuthDeny(): Boolean {
        return resultType == ResultType.ERROR_SYSTEM_AUTH_DENY
    }

    fun isUnknown(): Boolean {
        return resultType == ResultType.ERROR_UNKNOWN
    }

    fun isUserCancel(): Boolean {
        return resultType == ResultType.ERROR_USER_CANCEL
    }

    /**
     * Protected so that subclasses can log too. Every entry uses the tag "BaseOperateResult".
     */
    protected fun logIfError() {
        if (!isOk()) {
            AppBrandLogger.d("BaseOperateResult", describe())
        }
    }
}
