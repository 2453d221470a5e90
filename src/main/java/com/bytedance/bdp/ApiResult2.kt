/*
 * Wraps an API outcome as a ResultType plus an optional error message, throwable and typed data,
 * with no enum failure field. Every instance comes from ApiResultBuilder, because the constructor
 * is private and only build calls it. build runs logIfError on each result as it is made.
 */
package com.bytedance.bdp

/**
 * Desc: 简单的api结果返回值类型，不提供枚举类的错误类型字段
 */
class ApiResult2<out T> private constructor(
    resultType: ResultType,
    errMsg: String?,
    throwable: Throwable?,
    val data: T?
) : BaseOperateResult(resultType, errMsg, throwable) {
  /**
   * Each factory fixes the ResultType and fills one field; data stays null for every result other
   * than success.
   */
  companion object FACTORY {
    @JvmStatic
    fun <DATA> success(data: DATA): ApiResult2<DATA> {
      return ApiResultBuilder<DATA>(ResultType.OK).setData(data).build()
    }

    @JvmStatic
    fun <DATA> internalError(internalErrMsg: String): ApiResult2<DATA> {
      return ApiResultBuilder<DATA>(ResultType.ERROR_INTERNAL_ERROR).setErrMsg(internalErrMsg).build()
    }

    @JvmStatic
    fun <DATA> nativeError(throwable: Throwable): ApiResult2<DATA> {
      return ApiResultBuilder<DATA>(ResultType.ERROR_NATIVE_EXCEPTION).setThrowable(throwable).build()
    }

    fun <DATA> create(resultType: ResultType, errMsg: String? = null): ApiResult2<DATA> {
      return ApiResultBuilder<DATA>(resultType).apply {
        errMsg?.let {
          setErrMsg(it)
        }
      }.build()
    }
  }

  class ApiResultBuilder<DATA>(private val resultType: ResultType) {
    private var errMsg: String? = null
    private var throwable: Throwable? = null
    private var data: DATA? = null

    fun setData(data: DATA): ApiResultBuilder<DATA> {
      this.data = data
      return this
    }

    fun setErrMsg(errMsg: String): ApiResultBuilder<DATA> {
      this.errMsg = errMsg
      return this
    }

    fun setThrowable(throwable: Throwable): ApiResultBuilder<DATA> {
      this.throwable = throwable
      return this
    }

    /**
     * Setters may be called in any order and the last value of each wins; logIfError runs on every
     * result before it is returned.
     */
    fun build(): ApiResult2<DATA> {
      val apiResult2 = ApiResult2(resultType, errMsg, throwable, data)
      apiResult2.logIfError()
      return apiResult2
    }
  }
}
