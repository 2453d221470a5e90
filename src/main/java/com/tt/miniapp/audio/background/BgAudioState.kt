package com.tt.miniapp.audio.background

/** A snapshot of the background player; times in seconds, buffered in percent, volume 0–100. */
class BgAudioState(
    @JvmField val buffered: Int,
    @JvmField val currentTime: Int,
    @JvmField val duration: Int,
    @JvmField val paused: Boolean,
    @JvmField val volume: Int
)
