/*
 * Handles the add-audio-track call by passing the parsed video path and audio parameters to the
 * AbstractAsyncApi2 service fetched from the context. The string the service returns decides the
 * immediate result. Failures reported later through the callback go to the runtime as an
 * addAudioTrackStateChange event with state fail.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class AddAudioTrackApi(apiInfo: SandboxAppApiRuntime, apiContextDependency: ApiInfoEntity) :
    VideoApiBase(apiInfo, apiContextDependency) {

    override fun buildResult(paramParser: VideoApiBase.VideoParams, apiInvokeInfo: ApiInvokeInfo): ApiResult {
        val result = getContext().getService(AbstractAsyncApi2::class.java).handleRequest(paramParser.videoPath, paramParser.audioParams, object : AbstractAsyncApi2.FailCallback {

            override fun onFail(msg: String) {
                apiInvokeInfo.apiRuntime.handleApiInvoke(ApiInvokeInfo.ApiInvokeInfoHelper.EventBuilder.create(getApiRuntime(), "addAudioTrackStateChange", VideoResultBuilder.create().setState("fail").setErrorMessage("addAudioTrackStateChange:fail $msg").build()).build());
            }
        })
        // A null or empty returned string means the request was accepted. Any other text becomes
        // the fail message, so the !! below only ever sees a non-empty value.
        return if (TextUtils.isEmpty(result)) {
            buildOkResult()
        } else {
            buildFailResult(result!!)
        }
    }

}
