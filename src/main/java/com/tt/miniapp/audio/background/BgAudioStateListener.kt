package com.tt.miniapp.audio.background

/** Hears what happens to one background audio player. */
interface BgAudioStateListener {
    /** A new source was set; isSeek tells whether the start position moved. */
    fun onModelChanged(model: BgAudioModel?, isSeek: Boolean)

    /** The play state changed; event is one of play, pause, stop, ended, error, seeking, seeked. */
    fun onPlayStateChanged(event: String, model: BgAudioModel?, isSeek: Boolean)

    /** The player's progress moved. */
    fun onValueChanged(playerId: Int, model: BgAudioModel?)

    /** The metadata of the current source changed without a new source. */
    fun onModelUpdated(model: BgAudioModel)
}
