/*
 * Base for toast API handlers. handleApi parses duration, title and icon through the inner
 * ToastParamParser and stops with the parser's error if there is one. Otherwise it shows a toast
 * on the current activity, or on the application context when there is none, and completes the
 * call. The parser reads everything in its init block, so its getters only return fixed values.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

abstract class ToastApiBase : BaseContextApi3 {
    constructor(runtime: SandboxAppApiRuntime, apiName: ApiInfoEntity) : super(runtime, apiName)

    override final fun handleApi(apiInvokeInfo: ApiInvokeInfo) {

        val parser = ToastParamParser(apiInvokeInfo)
        val error = parser.getError()
        if (error != null) {
            reportError(error)
            return
        }

        // A zero or negative duration is replaced too, so -5 becomes 1500.
        val duration = if (parser.getDuration() <= 0) 1500 else parser.getDuration()
        ToastManager.showToast(runtime.getCurrentActivity() ?: runtime.getApplicationContext(), parser.getTitle(), duration, parser.getIcon())
        completeCall()

    }

    inner class ToastParamParser(apiInvokeInfo: ApiInvokeInfo) {
        private var error: ApiResult?

        private val duration: Int
        private val title: String?
        private val icon: String?

        fun getDuration(): Int {
            return duration
        }

        fun getTitle(): String? {
            return title
        }

        fun getIcon(): String? {
            return icon
        }

        fun getError(): ApiResult? {
            return error
        }

        init {
            var value: Any?
            error = null
            val slotId = apiInvokeInfo.apiName

            value = apiInvokeInfo.getParam("duration", Int::class.java)
            // A missing or non-Int duration falls back to 1500.
            duration = (value as? Int) ?: 1500

            value = apiInvokeInfo.getParam("title", String::class.java)
            if (value is String) {
                title = value
            } else if (value == null) {
                error = ApiErrorFactory.missingParam(slotId, "title")
                title = null
            } else {
                error = ApiErrorFactory.invalidType(slotId, "title", "String")
                title = null
            }

            // An empty title passes the String check above and is rejected here instead. When
            // several checks fail, only the error set last is kept.
            if (title != null && title == "") {
                error = ApiErrorFactory2.invalidValue(slotId, "title")
            }

            value = apiInvokeInfo.getParam("icon", String::class.java)
            // Icon is optional: a missing or non-String value becomes null without an error.
            icon = value as? String
        }

    }
}
