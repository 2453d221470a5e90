/*
 * Validates the title, icon and duration parameters and reports the stored error through
 * callbackData. Otherwise it shows the toast through ToastManager and then calls callbackOk. All
 * parsing happens in the ToastParamParser constructor, so handleInvoke only reads its fields.
 * Subclasses must also be DefaultApiHandler, because handleInvoke casts this.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiCallbackData
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import org.json.JSONException

/**
 * Shows a toast with the given title, icon and duration.
 */
abstract class AbstractShowToastApi(apiRuntime: ApiRuntime, apiInfoEntity: ApiInfoEntity) :
    BaseApiHandler4(apiRuntime, apiInfoEntity) {

    @Throws(JSONException::class)
    final override fun handleInvoke(apiInvokeInfo: ApiRequestEntity) {

        //检查参数部分
        val paramParser = ToastParamParser(apiInvokeInfo)
        // Only one error is kept: a later check overwrites an earlier one, so a bad icon hides a
        // bad title.
        if (paramParser.errorResult != null) {
            callbackData(paramParser.errorResult)
            return
        }

        // This cast throws ClassCastException if a subclass is not a DefaultApiHandler.
        val toastApi = this as DefaultApiHandler
        //参数有效，执行主体逻辑
        val second = if (paramParser.duration <= 0) 1500 else paramParser.duration

        val title = paramParser.title
        val icon = paramParser.icon
        val baseContext: BaseContext = toastApi.baseContext()
        // The current activity is preferred; without one, the toast uses the application context.
        ToastManager.showToast(
            baseContext.currentActivity ?: baseContext.applicationContext,
            title,
            second,
            icon
        )
        toastApi.callbackOk()
    }

    inner class ToastParamParser @Throws(JSONException::class)
    constructor(apiInvokeInfo: ApiRequestEntity) {
        var title: String? = null
        var icon: String? = null
        var duration: Int = 0
        var errorResult: ApiCallbackData? = null

        init {
            val apiName = apiInvokeInfo.getApiName()
            val o = apiInvokeInfo.getParam("title", String::class.java)
            // title must be a non-empty String: a missing title gives param-not-exist, another
            // type gives a type error, and an empty string gives param-illegal.
            if (o is String) {
                title = o
            } else {
                errorResult = if (null == o) {
                    ApiErrorFactory.buildParamNotExist(apiName, "title")
                } else {
                    ApiErrorFactory.buildParamTypeError(apiName, "title", "String")
                }
            }
            if (null != title && title == "") {
                errorResult = ApiErrorFactory.buildParamIllegal(apiName, "title")
            }
            var o1: Any? = apiInvokeInfo.getParam(
                "icon",
                String::class.java
            )
            icon = if (o1 is String) {
                o1
            } else {
                null
            }
            // icon must be one of four allowed values; a missing or non-string icon also becomes
            // null here and so is reported as illegal.
            if (icon == null || (icon != "success" && icon != "loading" && icon != "none" && icon != "fail")) {
                errorResult = ApiErrorFactory.buildParamIllegal(apiName, "icon")
            }

            o1 = apiInvokeInfo.getParam(
                "duration",
                Integer::class.java
            )
            // A duration that is not an Int defaults to 1500. handleInvoke then also replaces zero
            // or negative values with 1500, so -5 becomes 1500 while 3000 stays 3000.
            duration = if (o1 is Int) {
                o1
            } else {
                1500
            }

        }
    }
}
