package com.bytedance.bdp.appbase.service.protocol.media.entity

/**
 * The background audio's last state as getBackgroundAudioState reports it; times in seconds.
 */
class BgAudioStateEntity(
        val buffered: Int,
        val currentTime: Int,
        val duration: Int,
        val paused: Boolean,
        val volume: Int
)
