/*
 * Answers a background-audio state query. It reads the last state from the BgAudioManagerClient
 * singleton and copies its fields into a BgAudioStateEntity. Those fields are returned through the
 * video-state builder, or a failure is reported when no state exists.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.media.entity.BgAudioStateEntity
import com.tt.miniapp.audio.background.BgAudioManagerClient
import java.util.Objects

/**
 * 在小程序中获取小程序最后的背景音乐播放状态。
 *
 */
internal class BgAudioStateApi constructor(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) : VideoStateApiBase(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {

        // Throws NullPointerException when the runtime has no such service, and ClassCastException
        // when it is not a SandboxApiHandler23_1, before any state is read.
        Objects.requireNonNull(getApiRuntime().getService(AbstractCallbackApi2::class.java) as SandboxApiHandler23_1)
        val appPageLifeCycle = BgAudioManagerClient.getInst().getBgAudioState()?.let {
            BgAudioStateEntity(it.buffered, it.currentTime, it.duration, it.paused, it.volume)
        }
        // A null state from the client leaves the entity null, which selects the failure branch.
        if (appPageLifeCycle != null) {
            callbackData(VideoStateBuilder.create().setPaused(appPageLifeCycle.paused).setCurrentTime(appPageLifeCycle.currentTime).setDuration(appPageLifeCycle.duration).setBuffered(appPageLifeCycle.buffered).setVolume(appPageLifeCycle.volume).build())
        } else {
            callbackFail("Failed to get background audio state.")
        }
    }

}
