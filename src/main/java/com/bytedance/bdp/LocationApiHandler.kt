/*
 * Answers the API call with an OK result built from the render options of the RenderSettings
 * service.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class LocationApiHandler(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : WebRenderApi(sandboxAppApiRuntime, apiInfoEntity) {
    override fun doInvoke(apiInvokeInfo: ApiInvokeInfo): ApiResult {
        val locationParams = getContext().getService(RenderSettings::class.java)
        // Canvas in the browser is reported only when TT webview rendering is also on. For
        // example, canvas true with webview false yields false.
        return buildOkResult(WebRenderApi.WebRenderConfigBuilder.create().setUseWebVideo(locationParams.isUseWebVideo()).setUseWebLivePlayer(locationParams.isUseWebLivePlayer()).setUseTTWebviewRender(locationParams.isUseTTWebviewRender()).setEnableCanvasRenderInBrowser(locationParams.isEnableCanvasRenderInBrowser() && locationParams.isUseTTWebviewRender()).build())
    }
}
