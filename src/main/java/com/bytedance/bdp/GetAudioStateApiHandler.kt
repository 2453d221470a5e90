/*
 * Synchronously reports the playback state of one audio instance. It reads a required numeric
 * audioId and looks up the state in AudioPlayerManager. It then maps the stored path to a real
 * path through FileOperator and returns the state's fields as an ok result. When no state exists
 * or the duration is negative, it returns a fail result instead.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.tt.miniapphost.AppBrandLogger

class GetAudioStateApiHandler(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : BaseSyncApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    private val tag = "GetAudioStateApiHandler"

    override fun doInvoke(apiInvokeInfo: ApiInvokeInfo): ApiResult {
        // "audioId" is required and must be a number.
        val audioId = when (val raw = apiInvokeInfo.getParam("audioId", Integer::class.java)) {
            is Number -> raw.toInt()
            null -> return ApiErrorFactory2.missing(getApiName(), "audioId")
            else -> return ApiErrorFactory2.wrongType(getApiName(), "audioId", "Integer")
        }
        val audioState = AudioPlayerManager.getInst().getPlaybackState(audioId)

        // A negative duration is treated like a missing state; for example, a duration of -1
        // produces the fail result.
        if (audioState == null || audioState.duration < 0) {
            return buildFailResult("Failed to get audio state info.")
        }

        AppBrandLogger.d(tag, "audioState.currentTime ", audioState.currentTime)
        val path = audioState.path
        // A null path is passed on as an empty string, so getRealPath always gets a non-null
        // argument.
        val schemaUrl = getContext().getService(FileOperator::class.java).getRealPath(path ?: "")
        AppBrandLogger.d(tag, "schemaUrl ", schemaUrl, " ", path)

        // "paused" is the inverse of playing, and pitch is widened to Double before it is stored.
        return buildOkResult(
            CallbackResult()
                .put("src", schemaUrl)
                .put("startTime", audioState.startTime)
                .put("loop", audioState.loop)
                .put("currentTime", audioState.currentTime)
                .put("duration", audioState.duration)
                .put("playbackRate", audioState.playbackRate)
                .put("paused", !audioState.playing)
                .put("buffered", audioState.bufferedTime)
                .put("volume", audioState.volume)
                .put("pitch", audioState.pitch.toDouble())
        )
    }
}
