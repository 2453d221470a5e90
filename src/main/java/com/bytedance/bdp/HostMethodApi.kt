/*
 * Runs a host-side method by name, synchronously, on behalf of a JS call. A ParamParser reads
 * "method" (required String) and "extra" (optional JSON object). The host method manager is
 * invoked with the current activity, and its code, message and data become an ApiResult. Parameter
 * errors, a missing activity or a null host result each return early with a failure.
 */
package com.bytedance.bdp

import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodManager
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.jsbridge.JsBridgeManager

abstract class HostMethodApi(
    runtime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) :
    BaseSyncApiHandler(runtime, apiInfoEntity) {

    final override fun doInvoke(invokeInfo: ApiInvokeInfo): ApiResult {
        // The parser does all parameter checks in its constructor, so its error is ready right
        // away.
        val paramParser = ParamParser(invokeInfo)
        val paramErrorResult = paramParser.error
        // A missing or non-String method stops here with the parser's error.
        if (paramErrorResult != null) {
            return paramErrorResult
        }
        // The method is non-null whenever the error is null, so the assertion holds.
        val methodName: String = paramParser.method!!
        // The method is disabled as a plugin method before the host call is made.
        JsBridgeManager.disablePluginMethod(methodName)

        // Host dependencies are prepared before the activity is looked up and the method is
        // called.
        HostDependManager.getInstance().prepare()
        val activity: FragmentActivity? =
            AppbrandApplicationImpl.getInst().activityLife
        if (activity != null) {
            val hostMethodResult = BdpHostMethodManager.getInstance().invokeMethodSync(
                activity,
                paramParser.method!!,
                paramParser.extra
            )
            if (hostMethodResult != null) {
                val data = SandboxJsonObject(hostMethodResult.data)
                // Any nonzero code builds a failure with the host message, or "" when the message
                // is null, and error code 0. The data is attached to both success and failure
                // results.
                val builder =
                    if (hostMethodResult.code != 0) ApiResult.Builder.failure(
                        getApiName(),
                        if (hostMethodResult.message != null) hostMethodResult.message else "",
                        0
                    ) else ApiResult.Builder.success(getApiName())
                return builder.responseData(data).build()
            } else {
                return buildFailResult("noDataResponse")
            }
        } else {
            return buildFailResult("activity is null")
        }
    }

    /**
     * Inner class so it can share the enclosing handler's context.
     */
    inner class ParamParser(invokeInfo: ApiInvokeInfo) {
        var method: String? = null
        var extra: org.json.JSONObject? = null
        var error: ApiResult? = null
            private set

        init {
            val apiName = invokeInfo.apiName

            // Only a String value is accepted. An absent value is reported as missing, and any
            // other type as a wrong type.
            val methodRaw = invokeInfo.getParam("method", String::class.java)
            when (methodRaw) {
                is String -> method = methodRaw
                null -> error = ApiErrorFactory2.missing(apiName, "method")
                else -> error = ApiErrorFactory2.wrongType(apiName, "method", "String")
            }

            // Extra stays null when it is absent or not a JSON object, and that is not an error.
            val extraRaw = invokeInfo.getParam("extra", org.json.JSONObject::class.java)
            if (extraRaw is org.json.JSONObject) {
                extra = extraRaw
            }
        }
    }
}
