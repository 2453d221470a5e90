package com.tt.miniapp.audio.background

/**
 * The mini app's side of the background audio: the background audio APIs talk to this and it
 * forwards to [BgAudioManager], remembering the player id it was given.
 */
class BgAudioManagerClient private constructor() {
    private var playerId = -1

    /** The player id of this mini app, obtaining one on first use. */
    @Synchronized
    fun getPlayerId(): Int {
        if (playerId < 0) playerId = BgAudioManager.getInstance().obtainPlayerId()
        return playerId
    }

    /** Sets the source and metadata from the setBgAudioState params; false if they name no src. */
    fun setBgAudioState(params: String?): Boolean {
        val model = BgAudioModel.parse(params) ?: return false
        getPlayerId()
        BgAudioManager.getInstance().setModel(model)
        return true
    }

    fun play(): Boolean = BgAudioManager.getInstance().play()

    fun pause(): Boolean = BgAudioManager.getInstance().pause()

    fun stop(): Boolean = BgAudioManager.getInstance().stop()

    fun seek(seconds: Int): Boolean = BgAudioManager.getInstance().seekTo(seconds)

    fun getBgAudioState(): BgAudioState? = BgAudioManager.getInstance().getState()

    companion object {
        private val lazyInst by lazy { BgAudioManagerClient() }

        @JvmStatic
        fun getInst(): BgAudioManagerClient = lazyInst
    }
}
