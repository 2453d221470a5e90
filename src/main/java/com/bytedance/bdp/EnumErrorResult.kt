/*
 * Carries an operation outcome whose custom failures are named by a constant of a caller-chosen
 * enum, alongside the ResultType, message, throwable and data held by the base result. Each
 * factory in FACTORY picks a ResultType and fills the matching fields through
 * EnumErrorResultBuilder, whose build constructs the result and runs logIfError on it. describe
 * prefers the base description and otherwise formats the enum failure.
 */
package com.bytedance.bdp

import android.text.TextUtils

class EnumErrorResult<out DATA, ERROR : Enum<ERROR>>
private constructor(
        resultType: ResultType,
        errMsg: String?,
        throwable: Throwable?,
        val data: DATA?,
        val failType: ERROR?
) : BaseOperateResult(resultType, errMsg, throwable) {
    /**
     * Only customError and customErrorWithMsg set failType, both with ResultType.ERROR_CUSTOM;
     * every other factory leaves it null.
     */
    companion object FACTORY {
        @JvmStatic
        fun <DATA, ERROR : Enum<ERROR>> customError(failType: ERROR): EnumErrorResult<DATA, ERROR> {
            return EnumErrorResultBuilder<DATA, ERROR>(ResultType.ERROR_CUSTOM).setFailType(failType).build()
        }

        @JvmStatic
        fun <DATA, ERROR : Enum<ERROR>> customErrorWithMsg(failType: ERROR, extraInfo: String): EnumErrorResult<DATA, ERROR> {
            return EnumErrorResultBuilder<DATA, ERROR>(ResultType.ERROR_CUSTOM).setFailType(failType).setErrMsg(extraInfo).build()
        }

        @JvmStatic
        fun <DATA, ERROR : Enum<ERROR>> success(data: DATA): EnumErrorResult<DATA, ERROR> {
            return EnumErrorResultBuilder<DATA, ERROR>(ResultType.OK).setData(data).build()
        }

        @JvmStatic
        fun <DATA, ERROR : Enum<ERROR>> internalError(internalErrMsg: String): EnumErrorResult<DATA, ERROR> {
            return EnumErrorResultBuilder<DATA, ERROR>(ResultType.ERROR_INTERNAL_ERROR).setErrMsg(internalErrMsg).build()
        }

        @JvmStatic
        fun <DATA, ERROR : Enum<ERROR>> nativeError(throwable: Throwable): EnumErrorResult<DATA, ERROR> {
            return EnumErrorResultBuilder<DATA, ERROR>(ResultType.ERROR_NATIVE_EXCEPTION).setThrowable(throwable).build()
        }

        fun <DATA, ERROR : Enum<ERROR>> create(resultType: ResultType, errMsg: String? = null): EnumErrorResult<DATA, ERROR> {
            return EnumErrorResultBuilder<DATA, ERROR>(resultType).apply {
                errMsg?.let {
                    setErrMsg(it)
                }
            }
                    .build()
        }
    }

    /**
     * Checks three cases in order: a non-empty base description wins, then a custom result with a
     * failType is formatted from the enum, and otherwise a fixed fallback text is returned.
     */
    override fun describe(): String {
        // 优先使用父类的描述
        val describe = super.describe()
        // isEmpty is true for null as well as a zero-length string, so either case moves on to the
        // enum format.
        if (!TextUtils.isEmpty(describe)) {
            return describe
        }
        // Example: a custom result with failType TIMEOUT (ordinal 2) and errMsg "x" gives "2:TIMEOUT
        // errMsg: x".
        if (isCustom() && failType != null) {
            // errMsg is concatenated as it is, so a custom result built without a message ends in
            // "errMsg: null".
            return failType.ordinal.toString() + ":" + failType.name + " errMsg: " + errMsg
        }
        return "custom error not found"
    }

    class EnumErrorResultBuilder<DATA, ERROR : Enum<ERROR>>(private val resultType: ResultType) {
        private var errMsg: String? = null
        private var throwable: Throwable? = null
        private var failType: ERROR? = null
        private var data: DATA? = null

        fun setFailType(failType: ERROR): EnumErrorResultBuilder<DATA, ERROR> {
            this.failType = failType
            return this
        }

        fun setData(data: DATA): EnumErrorResultBuilder<DATA, ERROR> {
            this.data = data
            return this
        }

        fun setErrMsg(errMsg: String): EnumErrorResultBuilder<DATA, ERROR> {
            this.errMsg = errMsg
            return this
        }

        fun setThrowable(throwable: Throwable): EnumErrorResultBuilder<DATA, ERROR> {
            this.throwable = throwable
            return this
        }

        /**
         * failType is set only through setFailType; a result built without it falls to the
         * fallback text in describe.
         */
        fun build(): EnumErrorResult<DATA, ERROR> {
            val fx = EnumErrorResult(resultType, errMsg, throwable, data, failType)
            fx.logIfError()
            return fx
        }
    }
}
