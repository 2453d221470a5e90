/*
 * Collects system info from SystemInfoManager into one JSONObject and returns it as the auth
 * setting payload of AbstractAuthApi's AuthSettingBuilder.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import org.json.JSONException
import org.json.JSONObject

public class GetSystemInfoApi(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbstractAuthApi(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val builder = AbstractAuthApi.AuthSettingBuilder.create()
        val info = JSONObject()
        // A JSONException is swallowed, so whatever was written to info before it is still sent.
        try {
            SystemInfoManager.getInstance().writeTo(info)
        } catch (e: JSONException) {
            // ignored
        }
        builder.setAuthSetting(info).let {
            callbackData(it.build())
        }
    }
}
