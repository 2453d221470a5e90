/*
 * Answers a settings query for the first requested field name and wraps the resulting JSON in an
 * OK result. The "sdk" priority reads through the JSON service's buildJsonResult; any other
 * priority reads device info by that field name. When nothing is found, a second buildJsonResult
 * call with a null field tells apart two failures: no settings fetched at all, or only the
 * requested field missing.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import java.util.Objects
import org.json.JSONObject

class FieldSettingApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : ContextServiceMethodHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleParsedRequest(paramParser: ContextServiceMethodHandler.RequestParams, apiInvokeInfo: ApiInvokeInfo): ApiResult {
        val settingData: JSONObject?
        val jsonApi = getContext().getService(AbstractJsonApi2::class.java)
        val fieldArray = paramParser.fields
        val fieldName = fieldArray.optString(0)
        // Only this exact priority string takes the buildJsonResult path, and any other value,
        // including null, goes to the device-info lookup.
        if ("sdk" == paramParser.priority) {
            settingData = jsonApi.buildJsonResult(fieldName, true)
        } else {
            Objects.requireNonNull(jsonApi as StorageJsonApi)
            settingData = BdpCommonUtils.getDeviceInfo(fieldName)
        }
        // The null-field probe decides the error code: if it also returns null, the result is
        // 21100 "client not fetch setting"; otherwise it is 21101 "no target field setting data".
        return if (settingData == null) {
            if (jsonApi.buildJsonResult(null, true) == null) {
                ApiResult.Builder.create(getApiName(), String.format("client not fetch setting"), 21100).build()
            } else ApiResult.Builder.create(getApiName(), String.format("no target field setting data"), 21101).build()
        } else {
            buildOkResult(ContextServiceMethodHandler.DataResultBuilder.create().setData(settingData).build())
        }
    }
}
