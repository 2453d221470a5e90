package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import org.json.JSONException
import org.json.JSONObject
import java.util.Objects

public class GetSystemInfoApi(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbstractAuthApi(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val builder = AbstractAuthApi.AuthSettingBuilder.create()
        // This throws unless the service is SystemInfoServiceImpl, even though the info itself
        // comes from SystemInfoManager.
        Objects.requireNonNull(getApiRuntime().getService(SystemInfoService::class.java) as SystemInfoServiceImpl)
        val info = JSONObject()
        try {
            // A JSON error leaves info partly filled, and that partial object is still returned as
            // success.
            SystemInfoManager.getInstance().writeTo(info)
        } catch (e: JSONException) {
            // ignored
        }
        builder.setAuthSetting(info).let {
            callbackData(it.build())
        }
    }
}
