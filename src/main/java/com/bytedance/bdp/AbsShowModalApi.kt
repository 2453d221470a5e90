/*
 * Reads every field of a modal call into a ParamParser before the subclass sees it. invoke
 * therefore works only with typed values, and no call is rejected for a missing parameter. The
 * subclass shows the dialog and answers with ResultBuilder, setting confirm or cancel.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

/**
 * Base of the modal dialog API: reads the dialog's parameters, then hands them to invoke. The
 * texts default to empty, showCancel is passed as given (1 or a boolean turns it on).
 */
abstract class AbsShowModalApi(runtime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    BaseApiHandler(runtime, apiInfoEntity) {

    /**
     * Final, so no subclass can skip the parsing.
     */
    final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        invoke(ParamParser(apiInvokeInfo), apiInvokeInfo)
    }

    abstract fun invoke(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo)

    class ParamParser(apiInvokeInfo: ApiInvokeInfo) {
        @JvmField
        val title: String = apiInvokeInfo.getParam("title", String::class.java) ?: ""
        @JvmField
        val content: String = apiInvokeInfo.getParam("content", String::class.java) ?: ""
        // Left untyped and possibly null; how to read it is up to invoke.
        @JvmField
        val showCancel: Any? = apiInvokeInfo.getParam("showCancel", Any::class.java)
        @JvmField
        val confirmText: String = apiInvokeInfo.getParam("confirmText", String::class.java) ?: ""
        @JvmField
        val cancelText: String = apiInvokeInfo.getParam("cancelText", String::class.java) ?: ""
        // The call's "confirmColor" and "cancelColor" keys land in confirmTextColor and
        // cancelTextColor. An empty string means no colour was given.
        @JvmField
        val confirmTextColor: String = apiInvokeInfo.getParam("confirmColor", String::class.java) ?: ""
        @JvmField
        val cancelTextColor: String = apiInvokeInfo.getParam("cancelColor", String::class.java) ?: ""
        // A missing animation reads as false.
        @JvmField
        val animation: Boolean = apiInvokeInfo.getParam("animation", java.lang.Boolean::class.java) as Boolean? ?: false
    }

    /** The answer of the dialog: which button was pressed. */
    class ResultBuilder private constructor() {
        private val result = CallbackResult()

        /**
         * Returns the same builder, so confirm and cancel chain before build.
         */
        fun confirm(confirm: Boolean): ResultBuilder {
            result.put("confirm", confirm)
            return this
        }

        fun cancel(cancel: Boolean): ResultBuilder {
            result.put("cancel", cancel)
            return this
        }

        fun build(): CallbackResult = result

        companion object {
            @JvmStatic
            fun create(): ResultBuilder = ResultBuilder()
        }
    }
}
