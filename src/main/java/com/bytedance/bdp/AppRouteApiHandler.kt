/*
 * Handles an app-block page request. It reads a page type and a close-app flag from the
 * invocation, passes both to the AppListProvider service's handleAppBlockPage, and then reports
 * success. ParamParser does all its reading in its constructor, so handleApi can use its fields
 * right after creating it. A missing or mistyped parameter keeps the parser's default value
 * instead of causing a failure.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

abstract class AppRouteApiHandler(
    appRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : BaseContextApi3(appRuntime, apiInfoEntity) {

    final override fun handleApi(params: ApiInvokeInfo) {
        val parser = ParamParser(params)
        if (parser.parseError != null) {
            callbackError(parser.parseError)
            return
        }
        // The cast throws ClassCastException unless the concrete subclass is a SandboxAppApi.
        val handler: SandboxAppApi = this as SandboxAppApi
        var pageType = parser.type
        val isCloseAppPage = parser.closeApp
        handler.apiContext.getService(AppListProvider::class.java)
            .handleAppBlockPage(pageType, isCloseAppPage)
        handler.callbackOk()
        return
    }

    inner class ParamParser(invokeInfo: ApiInvokeInfo) {
        val parseError: ApiResult? = null
        /**
         * Default page type, kept when "type" is absent or is not a String.
         */
        var type: String = "appblock"
        /**
         * Stays false when "closeApp" is absent or is not a Boolean.
         */
        var closeApp: Boolean = false

        /**
         * validate is called before either parameter is read.
         */
        init {
            invokeInfo.validate()
            pageType(invokeInfo)
            closeApp(invokeInfo)
        }

        private fun pageType(invokeInfo: ApiInvokeInfo) {
            val pageType = invokeInfo.getParam("type", java.lang.String::class.java)
            if (pageType == null) {
                return
            }
            if (pageType !is String) {
                return
            }
            this.type = pageType
        }

        private fun closeApp(invokeInfo: ApiInvokeInfo) {
            val closeApp = invokeInfo.getParam("closeApp", java.lang.Boolean::class.java)
            if (closeApp == null) {
                return
            }
            if (closeApp !is Boolean) {
                return
            }
            this.closeApp = closeApp
        }
    }
}
