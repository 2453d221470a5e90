/*
 * Answers whether the app's shortcut is installed and whether it needs updating. It returns a
 * not-supported result when the shortcut service says shortcuts are unsupported; otherwise it
 * sends a type-1 request and reports the callback's outcome asynchronously.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import org.json.JSONObject

class CheckShortcutApi(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity)  : StatusApiBase(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {

        val service = getContext().getService(ShortcutService::class.java)
        if(!service.isShortcutSupported()){
            callbackResult(notSupportedResult())
            return
        }
        // 请求类型 1：检查快捷方式
        val requestConfig = RequestConfig(1, service.getShortcutData())
        service.request(requestConfig, object : ShortcutInstallCallback {

            override fun onResult(shortcutInfo: ShortcutInstallCallback.ShortcutInfo?) {
                val json = JSONObject()
                // A null shortcutInfo reports both exist and needUpdate as false instead of
                // failing.
                json.put("exist", shortcutInfo?.isInstalled ?: false)
                json.put("needUpdate", shortcutInfo?.isNeedUpdate ?: false)
                callbackData(StatusApiBase.StatusBuilder.create()
                        .setStatus(json)
                        .build()
                )
            }

            override fun onError(errorType: ShortcutInstallCallback.ShortcutError) {
                // Only the ShortcutError constant at ordinal 1, the second one declared, maps to
                // not-supported. Every other error returns a fail result with code 21101.
                if(errorType.ordinal == 1) {
                    callbackResult(notSupportedResult())
                } else {
                    callbackResult(
                        ApiResult.ApiResultFactory.Companion.createFail(getApiName(),  String.format("check shortcut fail"), 21101)
                        .build())
                }
            }


        })
    }

}
