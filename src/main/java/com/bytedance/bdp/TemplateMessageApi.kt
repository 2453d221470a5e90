/*
 * Handles the subscribe-template-message API: it checks the template id list, passes it to
 * SubscribeMessageService and turns the service's answer into an ApiResult. Bad input is rejected
 * at once with fail code 20000 and an errCode in the extra data. A success copies the service's
 * key-value pairs into the ok result. A business error is mapped to an errCode plus a message with
 * its own fail code, and other outcomes go through ErrorBuilder, which knows two result types.
 * Most answers leave through postResult, while the FEATURE_NOT_SUPPORTED error and the
 * handleOperateResult path answer through invokeInfo.callback.
 */
package com.bytedance.bdp

import android.util.ArrayMap
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

open class TemplateMessageApi(context: AppContext, apiInfo: ApiInfoEntity) :
    TemplateIdsHandler(context, apiInfo) {

    /**
     * Maps a ResultType to a ready fail result. An internal error gives code 10401 with errCode
     * 5001 and the error text after an Internal error prefix. Feature not supported gives 10301
     * with errCode 4005 and ignores errorInfo. Every other type yields null.
     */
    object ErrorBuilder {
        @JvmStatic
        fun buildError(errorType: ResultType, apiName: String, errorInfo: String): ApiResult? {
            var apiResult: ApiResult? = null
            when (errorType) {
                ResultType.ERROR_INTERNAL_ERROR -> {
                    apiResult = ApiResult.Builder.createFail(
                        apiName,
                        "Internal error: $errorInfo",
                        10401
                    ).put("errCode", 5001).build()
                }
                ResultType.ERROR_FEATURE_NOT_SUPPORTED -> {
                    apiResult = ApiResult.Builder.createFail(
                        apiName,
                        "feature is not supported in app",
                        10301
                    ).put("errCode", 4005).build()
                }
                else -> {
                }
            }
            return apiResult
        }
    }

    // 确保传入的是一个非空数组，且数组的第一个元素是一个String
    override fun onTemplateIds(
        params: TemplateIdsHandler.TemplateIdsParams,
        invokeInfo: ApiInvokeInfo
    ) {
        val paramsArray = params.tmplIds
        // Only the first element's type is checked: [] and [1, "a"] are rejected with errCode 1002
        // below, while ["a", 2] passes this test.
        if (paramsArray != null && paramsArray.length() > 0 && paramsArray.opt(0) is String) {
            // More than three ids are refused before any request: four ids give fail code 20000
            // with errCode 1003, and the return keeps the service from being called.
            if (paramsArray.length() > 3) {
                val okResult = CallbackResult()
                okResult.put("errCode", 1003)
                this.postResult(
                    ApiResult.Builder.createFail(
                        getApiName(),
                        String.format("template counts out of max bounds"),
                        20000
                    ).extraInfo(okResult).build()
                )
                return
            }
            // The anonymous handler below turns what the service reports into the API result.
            getAppContext().getService(SubscribeMessageService::class.java)
                .requestSubscribe(paramsArray, object : OperateResultHandler<ArrayMap<String, String>, TemplateMessageError>() {
                    override fun onSuccess(okResObj: ArrayMap<String, String>) {
                        val resArr = okResObj as ArrayMap<String, String>?
                        val okResult = CallbackResult()
                        // A null or empty map still reports success, just with no extra keys;
                        // otherwise each key and value is copied over as is.
                        if (resArr != null && !resArr.isEmpty()) {
                            for ((key, value) in resArr) {
                                okResult.put(key, value)
                            }
                        }
                        makeOkResult(okResult) // NOTE ： 成功回调也是在父类处理
                    }

                    override fun onBusinessError(
                        errEnum: TemplateMessageError,
                        res: EnumErrorResult<ArrayMap<String, String>, TemplateMessageError>
                    ) {
                        val errnoEnum = errEnum as TemplateMessageError // 强转成本类型的枚举
                        val errnoExtra = CallbackResult()
                        // Stays -1 for values the first when does not list, such as
                        // FEATURE_NOT_SUPPORTED.
                        var errNum = -1
                        // The answer is built in two steps: this when picks the errCode for the
                        // extra data and the next one picks the message and fail code, so
                        // NET_ERROR yields errCode 2001 with fail code 21103 and message network
                        // error.
                        when (errnoEnum) { // errno 错误码
                            TemplateMessageError.TEMPLATE_ONOT_EXIT -> errNum = 1004
                            TemplateMessageError.TEMPLATE_TYPE_NOT_THE_SAME -> errNum = 1005
                            TemplateMessageError.NET_ERROR -> errNum = 2001
                            TemplateMessageError.SERVICE_ERROR -> errNum = 2002
                            TemplateMessageError.AUTH_DENY -> errNum = 3001
                            TemplateMessageError.LOGIN_DENY -> errNum = 3002
                            TemplateMessageError.REQUEST_LIMIT_ARRIVED -> errNum = 4001
                            TemplateMessageError.MAIN_SWITCH_CLOSED -> errNum = 4002
                            TemplateMessageError.ALL_TEMPLATES_CLOSED -> errNum = 4003
                            TemplateMessageError.FORBIDDEN -> errNum = 4004
                            else -> {
                            }
                        }
                        errnoExtra.put("errCode", errNum)
                        // Only the listed values produce a result from this method, and each
                        // posted result carries the errCode chosen above in errnoExtra.
                        when (errnoEnum) { // 业务自定义的错误
                            TemplateMessageError.REQUEST_LIMIT_ARRIVED -> postResult(
                                ApiResult.Builder.createFail(
                                    getApiName(),
                                    String.format("request count out of limit"),
                                    21107
                                ).extraInfo(errnoExtra).build()
                            )
                            TemplateMessageError.MAIN_SWITCH_CLOSED ->                             // 主开关关
                                postResult(
                                    ApiResult.Builder.createFail(
                                        getApiName(),
                                        String.format("main switch off"),
                                        21108
                                    ).extraInfo(errnoExtra).build()
                                )
                            TemplateMessageError.ALL_TEMPLATES_CLOSED -> postResult(
                                ApiResult.Builder.createFail(
                                    getApiName(),
                                    String.format("templates switches all off"),
                                    21109
                                ).extraInfo(errnoExtra).build()
                            )
                            TemplateMessageError.TEMPLATE_ONOT_EXIT -> postResult(
                                ApiResult.Builder.createFail(
                                    getApiName(),
                                    String.format("template not exist or invalid"),
                                    21101
                                ).extraInfo(errnoExtra).build()
                            )
                            TemplateMessageError.TEMPLATE_TYPE_NOT_THE_SAME -> postResult(
                                ApiResult.Builder.createFail(
                                    getApiName(),
                                    String.format("template type not the same"),
                                    21102
                                ).extraInfo(errnoExtra).build()
                            )
                            TemplateMessageError.NET_ERROR -> postResult(
                                ApiResult.Builder.createFail(
                                    getApiName(),
                                    String.format("network error"),
                                    21103
                                ).extraInfo(errnoExtra).build()
                            )
                            TemplateMessageError.SERVICE_ERROR -> postResult(
                                ApiResult.Builder.createFail(
                                    getApiName(),
                                    String.format("service error"),
                                    21104
                                ).extraInfo(errnoExtra).build()
                            )
                            TemplateMessageError.AUTH_DENY -> postResult(
                                ApiResult.Builder.createFail(
                                    getApiName(),
                                    String.format("auth deny"),
                                    21105
                                ).extraInfo(errnoExtra).build()
                            )
                            TemplateMessageError.LOGIN_DENY -> postResult(
                                ApiResult.Builder.createFail(
                                    getApiName(),
                                    String.format("login deny"),
                                    21106
                                ).extraInfo(errnoExtra).build()
                            )
                            TemplateMessageError.FORBIDDEN -> postResult(
                                ApiResult.Builder.createFail(
                                    getApiName(),
                                    String.format("forbidden"),
                                    21110
                                ).extraInfo(errnoExtra).build()
                            )
                            // This case uses neither errnoExtra nor postResult. It answers through
                            // invokeInfo.callback with ErrorBuilder's 10301 result carrying
                            // errCode 4005, and falls back to callbackUnknownError when
                            // ErrorBuilder returns null.
                            TemplateMessageError.FEATURE_NOT_SUPPORTED -> {
                                val result = ErrorBuilder.buildError(
                                    ResultType.ERROR_FEATURE_NOT_SUPPORTED, getApiName(), ""
                                )
                                if (result != null) invokeInfo.callback(result) else callbackUnknownError("onBusinessError")
                            }
                        }
                    }

                    override fun handleOperateResult(result: EnumErrorResult<ArrayMap<String, String>, TemplateMessageError>) {
                        // A missing message becomes empty text, so an internal error without
                        // errMsg reads Internal error: followed by nothing, under code 10401.
                        val error = result.errMsg ?: ""
                        val operateResultHandler = ErrorBuilder.buildError(
                            result.resultType,
                            getApiName(),
                            error
                        )
                        // ErrorBuilder covers only two result types; for any other type it returns
                        // null, and the result is converted by buildResult instead.
                        if (operateResultHandler != null) {
                            invokeInfo.callback(operateResultHandler)
                            return
                        }
                        invokeInfo.callback(buildResult(result))
                    }
                })
        } else {
            // Reached for a null or empty list, or one whose first element is not a String; code
            // 20000 matches the too-many case, and only errCode 1002 tells the two apart.
            val okResult = CallbackResult()
            okResult.put("errCode", 1002)
            this.postResult(
                ApiResult.Builder.createFail(
                    getApiName(),
                    String.format("invalid params"),
                    20000
                ).extraInfo(okResult).build()
            )
        }
    }
}
