/*
 * Implements the audio player with one MediaPlayer per audio id, kept in a map guarded by the
 * manager's own lock. setAudioState creates the instance on first use, applies loop and volume on
 * every call, and resets and prepares the player asynchronously only when the source changes.
 * Because preparing ends later, play before that only sets playWhenPrepared, which the prepared
 * listener acts on; pause and stop clear it. stop and destroyAudio remove and release players, and
 * getPlaybackState turns the player's milliseconds into seconds.
 */
package com.bytedance.bdp;

import android.media.MediaPlayer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.entity.AudioInstanceInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * AudioPlayerManager over one MediaPlayer per audio instance.
 */
public class AudioPlayerManagerImpl extends AudioPlayerManager {
    /**
     * prepared is set only by the prepared listener and cleared on each new source; every call
     * that needs a ready player checks it first.
     */
    private static final class Instance {
        final MediaPlayer player = new MediaPlayer();
        AudioState state;
        boolean prepared;
        boolean playWhenPrepared;
    }

    /**
     * Only map access is locked; an instance's fields and player are used outside the lock.
     */
    private final Map<Integer, Instance> instances = new HashMap<>();

    @Nullable
    private synchronized Instance find(int audioId, @NonNull Listener listener) {
        // Reports a missing id to the listener itself, so callers only need to return on null.
        Instance instance = instances.get(audioId);
        if (instance == null) {
            listener.onError("audio instance " + audioId + " not found", null);
        }
        return instance;
    }

    @Override
    public void setAudioState(@NonNull AudioState state, @NonNull Listener listener) {
        Instance instance;
        // Look-up and insert share one lock, so two calls for a new id end up with one instance.
        synchronized (this) {
            instance = instances.get(state.audioId);
            if (instance == null) {
                instance = new Instance();
                instances.put(state.audioId, instance);
            }
        }
        try {
            // TextUtils.equals treats two nulls as equal. Example: sending the same src with a new
            // volume only updates loop and volume, and playback goes on untouched.
            boolean newSource = instance.state == null || !TextUtils.equals(instance.state.src, state.src);
            instance.state = state;
            instance.player.setLooping(state.loop);
            instance.player.setVolume(state.volume, state.volume);
            if (newSource) {
                // A final copy for the listener lambda, since instance is assigned more than once.
                final Instance target = instance;
                // MediaPlayer takes setDataSource only in its idle state, and reset returns it
                // there from any earlier use.
                instance.player.reset();
                instance.prepared = false;
                // autoplay decides whether the prepared listener starts playback; play can still
                // raise the flag later.
                instance.playWhenPrepared = state.autoplay;
                instance.player.setDataSource(state.src);
                instance.player.setOnPreparedListener(mp -> {
                    target.prepared = true;
                    if (target.playWhenPrepared) {
                        mp.start();
                    }
                });
                // Returns at once, so the success reported below means the source was accepted,
                // not that it is ready.
                instance.player.prepareAsync();
            }
            listener.onSuccess();
        } catch (Exception e) {
            // Any failure, such as an unreadable source, goes to the listener with the exception's
            // message.
            listener.onError(e.getMessage(), e);
        }
    }

    @Override
    public void play(int audioId, @NonNull Listener listener) {
        Instance instance = find(audioId, listener);
        if (instance == null) {
            return;
        }
        if (instance.prepared) {
            instance.player.start();
        } else {
            // Not ready yet: the prepared listener starts playback when preparing ends.
            instance.playWhenPrepared = true;
        }
        listener.onSuccess();
    }

    @Override
    public void pause(int audioId, @NonNull Listener listener) {
        Instance instance = find(audioId, listener);
        if (instance == null) {
            return;
        }
        // Cleared even before preparing ends, so a pending autoplay or play is cancelled.
        instance.playWhenPrepared = false;
        if (instance.prepared && instance.player.isPlaying()) {
            instance.player.pause();
        }
        listener.onSuccess();
    }

    @Override
    public void seek(int audioId, int position, @NonNull Listener listener) {
        Instance instance = find(audioId, listener);
        if (instance == null) {
            return;
        }
        // Seeking needs a prepared player, so an early seek fails instead of being queued.
        if (!instance.prepared) {
            listener.onError("audio " + audioId + " is not ready", null);
            return;
        }
        instance.player.seekTo(position);
        listener.onSuccess();
    }

    /**
     * Stops playing and rewinds; with release the instance is dropped as well.
     */
    public void stop(int audioId, @NonNull Listener listener, boolean release) {
        Instance instance = find(audioId, listener);
        if (instance == null) {
            return;
        }
        instance.playWhenPrepared = false;
        // An unprepared player has nothing to rewind; only its pending start is cancelled.
        if (instance.prepared) {
            if (instance.player.isPlaying()) {
                instance.player.pause();
            }
            instance.player.seekTo(0);
        }
        if (release) {
            synchronized (this) {
                // Removed from the map before release, so later calls with this id report it
                // missing instead of reaching a released player.
                instances.remove(audioId);
            }
            instance.player.release();
        }
        listener.onSuccess();
    }

    /**
     * Releases the instance, leaving its last state in info. False when there is no such
     * instance. With keepState the source is remembered so setAudioState with it plays again
     * from where it stopped.
     */
    public boolean destroyAudio(int audioId, @NonNull AudioInstanceInfo info, boolean keepState) {
        Instance instance;
        synchronized (this) {
            // keepState leaves the instance in the map and only pauses it; otherwise it is removed
            // and then released.
            instance = keepState ? instances.get(audioId) : instances.remove(audioId);
        }
        if (instance == null) {
            return false;
        }
        info.audioId = audioId;
        info.src = instance.state != null ? instance.state.src : null;
        // Milliseconds from the player, or 0 when it never finished preparing.
        info.currentTime = instance.prepared ? instance.player.getCurrentPosition() : 0;
        if (!keepState) {
            instance.player.release();
        } else if (instance.prepared && instance.player.isPlaying()) {
            instance.player.pause();
        }
        return true;
    }

    @Override
    @Nullable
    public AudioPlaybackState getPlaybackState(int audioId) {
        Instance instance;
        synchronized (this) {
            instance = instances.get(audioId);
        }
        if (instance == null) {
            return null;
        }
        AudioPlaybackState state = new AudioPlaybackState();
        if (instance.state != null) {
            state.path = instance.state.src;
            state.loop = instance.state.loop;
            state.volume = instance.state.volume;
        }
        if (instance.prepared) {
            // Milliseconds to seconds: a duration of 183500 ms gives 183.5.
            state.duration = instance.player.getDuration() / 1000.0;
            state.currentTime = instance.player.getCurrentPosition() / 1000.0;
            state.playing = instance.player.isPlaying();
            // A prepared local or streamed source is read as fully buffered.
            state.bufferedTime = state.duration;
            // If the playback parameters cannot be read, rate and pitch keep their 1.0 defaults.
            try {
                state.playbackRate = instance.player.getPlaybackParams().getSpeed();
                state.pitch = instance.player.getPlaybackParams().getPitch();
            } catch (Exception ignored) {
            }
        } else {
            // -1 marks a source still being prepared; the other timing fields stay 0.
            state.duration = -1;
        }
        return state;
    }
}
