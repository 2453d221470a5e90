/*
 * Abstract audio player API with one lazily built process-wide implementation. Every call reports
 * its outcome through a Listener instead of a return value, except the state query, which returns
 * a snapshot or null.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Plays the mini app's audio instances, each known by its id.
 */
public abstract class AudioPlayerManager {
    public interface Listener {
        void onError(@Nullable String message, @Nullable Throwable throwable);

        void onSuccess();
    }

    private static volatile AudioPlayerManager instance;

    @NonNull
    public static AudioPlayerManager getInstance() {
        // Double-checked on a volatile field, so only one implementation is ever built, even under
        // concurrent first calls.
        if (instance == null) {
            synchronized (AudioPlayerManager.class) {
                if (instance == null) {
                    instance = new AudioPlayerManagerImpl();
                }
            }
        }
        return instance;
    }

    @NonNull
    public static AudioPlayerManager getInst() {
        return getInstance();
    }

    /** Sets the source and options of an instance, making it if needed. */
    public abstract void setAudioState(@NonNull AudioState state, @NonNull Listener listener);

    public abstract void play(int audioId, @NonNull Listener listener);

    public abstract void pause(int audioId, @NonNull Listener listener);

    /** position in milliseconds. */
    public abstract void seek(int audioId, int position, @NonNull Listener listener);

    /** The state of an instance; null when there is no such instance. */
    @Nullable
    public abstract AudioPlaybackState getPlaybackState(int audioId);
}
