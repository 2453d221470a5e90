package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.tt.miniapphost.AppBrandLogger

class GetAudioStateApiHandler(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : ApiHandlerBase3(sandboxAppApiRuntime, apiInfoEntity) {

    private val tag = "GetAudioStateApiHandler"

    override fun invokeApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiResult {
        val asyncApi = apiContext.getService(AbstractAsyncApi2::class.java)
        val audioId = paramParser.audioId
        // Throws if the parser yields no audioId; a missing id surfaces as an exception, not as a
        // failure result.
        val audioState = asyncApi.getAudioState(audioId!!)

        // A negative duration is treated the same as no state at all and reported as failure.
        if (audioState == null || audioState.duration < 0) {
            return buildFailure("Failed to get audio state info.")
        }

        AppBrandLogger.d(tag, "audioState.currentTime ", audioState.currentTime)
        val path = audioState.path
        // A null path becomes an empty string before resolving, so getRealPath always receives a
        // non-null argument.
        val schemaUrl = apiContext.getService(FileOperator::class.java).getRealPath(path ?: "")
        AppBrandLogger.d(tag, "schemaUrl ", schemaUrl, " ", path)

        // Every field is copied from audioState except path, which is replaced by the resolved
        // schemaUrl.
        return buildSuccess(
            AudioStateBuilder.builder()
                .path(schemaUrl)
                .startTime(audioState.startTime)
                .loop(audioState.loop)
                .currentTime(audioState.currentTime)
                .duration(audioState.duration)
                .playbackRate(audioState.playbackRate)
                .playing(audioState.playing)
                .bufferedTime(audioState.bufferedTime)
                .volume(audioState.volume)
                .pitch(audioState.pitch.toDouble())
                .build()
        )
    }
}
