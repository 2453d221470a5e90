/*
 * Returns the shared network request parameters to the mini app, with the JS SDK version added as
 * tma_jssdk_version.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class GetNetCommonParamsApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : InfoContextServiceBase(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val moduleManager_miniAppInfoProvider = getAppContext().getService(MiniAppInfoProvider::class.java)
        val paramsJsonObject = NetCommonParamsUtil.getNetCommonParams()
        // The version is put into the object returned by NetCommonParamsUtil before the callback;
        // a null result fails with 21100 instead.
        paramsJsonObject?.let {
            it.put("tma_jssdk_version", moduleManager_miniAppInfoProvider.getInfoHolder().getJsSdkVersion())
            callbackSuccess(InfoContextServiceBase.InfoBuilder.create().setInfo(it).build())
        } ?: callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("get net common params fail"), 21100).build())
    }
}
