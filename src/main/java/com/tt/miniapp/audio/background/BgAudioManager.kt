/*
 * A lazily created, process-wide singleton around a single MediaPlayer. setModel either updates
 * the current player in place (same src) or releases it and prepares a new one asynchronously, and
 * playback then starts in onPrepared. Every public call takes the instance lock. Listener
 * callbacks are posted to the main thread with a copy of the current player id's listeners, so
 * they run after the lock is released. Because obtainPlayerId drops the current player, only the
 * newest id's listeners hear events.
 */
package com.tt.miniapp.audio.background

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.tt.miniapphost.AppBrandLogger

/**
 * Plays the mini app's background audio, one player at a time. Each player id handed out by
 * [obtainPlayerId] replaces the one before; listeners are kept per player id.
 */
class BgAudioManager private constructor() {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = HashMap<Int, MutableList<BgAudioStateListener>>()
    /**
     * Starts at 0, so the first obtainPlayerId returns 1.
     */
    private var playerId = 0
    private var player: MediaPlayer? = null
    private var model: BgAudioModel? = null
    private var prepared = false
    private var bufferedPercent = 0
    /**
     * Whether onPrepared should start playback; setModel and play set it, and pause clears it.
     */
    private var playWhenPrepared = false

    /** Whether audio is playing, which keeps the mini app's process alive in the background. */
    val isKeepAlive: Boolean
        /**
         * False with no player or before prepare, since isPlaying is asked only of a prepared
         * player.
         */
        @Synchronized get() = player?.let { prepared && it.isPlaying } ?: false

    @Synchronized
    fun obtainPlayerId(): Int {
        // The old player is released first, so the previous id's audio stops. Its listeners stay
        // in the map, but notify reads only the new id's list.
        release()
        playerId++
        return playerId
    }

    @Synchronized
    fun addStateListener(playerId: Int, listener: BgAudioStateListener) {
        listeners.getOrPut(playerId) { ArrayList() }.add(listener)
    }

    /** Sets a new source (the player starts when it is prepared) or updates the metadata only. */
    @Synchronized
    fun setModel(newModel: BgAudioModel) {
        val old = model
        model = newModel
        // With the same src on a live player, only the volume, start time and listeners are
        // updated, and playback is not restarted. Volume 0 to 100 maps to 0.0 to 1.0, so 50 gives
        // 0.5 per channel.
        if (old != null && old.src == newModel.src && player != null) {
            player?.setVolume(newModel.volume / 100f, newModel.volume / 100f)
            // On a player that is still preparing this seek returns false. onPrepared then seeks
            // to the new startTime, because model already holds the new value.
            if (old.startTime != newModel.startTime) seekTo(newModel.startTime)
            notify { it.onModelUpdated(newModel) }
            return
        }
        release()
        val mp = MediaPlayer()
        player = mp
        prepared = false
        // A new source plays as soon as it is prepared, without a separate play call.
        playWhenPrepared = true
        try {
            @Suppress("DEPRECATION")
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mp.setDataSource(newModel.src)
            mp.isLooping = newModel.loop
            mp.setVolume(newModel.volume / 100f, newModel.volume / 100f)
            mp.setOnPreparedListener { onPrepared(it) }
            mp.setOnBufferingUpdateListener { _, percent -> bufferedPercent = percent }
            mp.setOnCompletionListener { notify { l -> l.onPlayStateChanged("ended", model, false) } }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            mp.setOnErrorListener { _, what, extra ->
                AppBrandLogger.e(TAG, "play error", what, extra)
                notify { l -> l.onPlayStateChanged("error", model, false) }
                true
            }
            // prepareAsync returns at once, and onPrepared runs later on MediaPlayer's callback
            // looper.
            mp.prepareAsync()
        } catch (e: Exception) {
            AppBrandLogger.e(TAG, "setDataSource", e)
            release()
            notify { it.onPlayStateChanged("error", newModel, false) }
            return
        }
        // The second argument is true when the model asks to start past 0 seconds.
        notify { it.onModelChanged(newModel, newModel.startTime > 0) }
    }

    @Synchronized
    private fun onPrepared(mp: MediaPlayer) {
        // A callback from a player that was since replaced or released is ignored, because player
        // now points elsewhere or is null.
        if (mp !== player) return
        prepared = true
        val start = model?.startTime ?: 0
        // startTime is in seconds and seekTo takes milliseconds; for example, 12 becomes 12000.
        if (start > 0) mp.seekTo(start * 1000)
        if (playWhenPrepared) {
            mp.start()
            notify { it.onPlayStateChanged("play", model, start > 0) }
        }
    }

    @Synchronized
    fun play(): Boolean {
        val mp = player ?: return false
        // Before prepare, play only sets playWhenPrepared again and returns true; the "play" event
        // then comes from onPrepared.
        if (!prepared) {
            playWhenPrepared = true
            return true
        }
        mp.start()
        notify { it.onPlayStateChanged("play", model, false) }
        return true
    }

    @Synchronized
    fun pause(): Boolean {
        val mp = player ?: return false
        // Clearing the flag stops a player that is still preparing from starting later. The
        // "pause" event is sent even when nothing was playing.
        playWhenPrepared = false
        if (prepared && mp.isPlaying) mp.pause()
        notify { it.onPlayStateChanged("pause", model, false) }
        return true
    }

    @Synchronized
    fun stop(): Boolean {
        if (player == null) return false
        // Stop releases the player outright, so playing again needs a new setModel.
        release()
        // model stays set, so after a stop getState still answers, with a zero position.
        notify { it.onPlayStateChanged("stop", model, false) }
        return true
    }

    /** Moves to [seconds]; false without a prepared player. */
    @Synchronized
    fun seekTo(seconds: Int): Boolean {
        val mp = player ?: return false
        // A seek before prepare is refused rather than queued.
        if (!prepared) return false
        notify { it.onPlayStateChanged("seeking", model, true) }
        mp.seekTo(seconds * 1000)
        notify { it.onPlayStateChanged("seeked", model, true) }
        notify { it.onValueChanged(playerId, model) }
        return true
    }

    /** The current state, or null before any source was set. */
    @Synchronized
    fun getState(): BgAudioState? {
        val m = model ?: return null
        val mp = player
        // With a model but no prepared player, the state reads as paused at 0 of 0 seconds, with
        // the model's volume.
        if (mp == null || !prepared) return BgAudioState(0, 0, 0, true, m.volume)
        // Positions are whole seconds with the fraction dropped; for example, 65500 ms reads as
        // 65.
        return BgAudioState(bufferedPercent, mp.currentPosition / 1000, mp.duration / 1000, !mp.isPlaying, m.volume)
    }

    /**
     * Callers hold the lock. A release error is logged, and the fields are reset either way.
     */
    private fun release() {
        player?.let {
            try {
                it.release()
            } catch (e: Exception) {
                AppBrandLogger.e(TAG, "release", e)
            }
        }
        player = null
        prepared = false
        bufferedPercent = 0
    }

    private fun notify(block: (BgAudioStateListener) -> Unit) {
        // The list is copied, so the posted block does not see listeners added later. When the
        // current id has no listeners, nothing is posted.
        val current = listeners[playerId]?.toList() ?: return
        mainHandler.post { current.forEach(block) }
    }

    companion object {
        private const val TAG = "BgAudioManager"

        /**
         * Built on the first getInstance. Kotlin's lazy is synchronized by default, so only one
         * instance is ever built.
         */
        private val shared by lazy { BgAudioManager() }

        @JvmStatic
        fun getInstance(): BgAudioManager = shared
    }
}
