/*
 * Records, for the game's audio, which id was paused while playing and whether a focus loss did
 * it; AudioPlayerManager does the actual playing and pausing. pause reads the id's playback state,
 * records the id only if it was playing, and then asks the player to pause. resume asks the player
 * to play the given id. When the caller passes no listener, either call gets one that only logs
 * errors.
 */
package com.bytedance.bdp;

import android.media.MediaPlayer;

import androidx.annotation.Nullable;

/**
 * The game's audio under the system audio focus: which audio plays now, and whether losing the
 * focus paused it, so that regaining the focus resumes it. Playback itself is AudioPlayerManager's.
 */
public class GameAudioManager {

    /** One audio of the game: its id, and its player while it has one. */
    public static final class AudioState {
        public final int audioId;
        @Nullable
        public MediaPlayer player;

        public AudioState(int audioId) {
            this.audioId = audioId;
        }
    }

    /** The audio a regained focus resumes. */
    volatile int currentAudioId;
    /** The focus went while the current audio played, and paused it. */
    volatile boolean pausedByFocusLoss;

    /**
     * Pauses the audio as the focus goes; when it was playing it becomes the audio a regained
     * focus resumes. Without a listener the outcome is only logged.
     */
    public void pause(int audioId, @Nullable AudioPlayerManager.Listener listener) {
        AudioPlaybackState state = AudioPlayerManager.getInstance().getPlaybackState(audioId);
        // A missing or stopped state records nothing and leaves the fields as an earlier pause set
        // them.
        if (state != null && state.playing) {
            currentAudioId = audioId;
            pausedByFocusLoss = true;
        }
        AudioPlayerManager.getInstance().pause(audioId, listener != null ? listener : new LoggingListener("pause"));
    }

    public void resume(int audioId, @Nullable AudioPlayerManager.Listener listener) {
        AudioPlayerManager.getInstance().play(audioId, listener != null ? listener : new LoggingListener("resume"));
    }

    /**
     * Used when the caller gives no listener: errors are logged with the action name, and success
     * is ignored.
     */
    private static final class LoggingListener implements AudioPlayerManager.Listener {
        private final String action;

        LoggingListener(String action) {
            this.action = action;
        }

        @Override
        public void onError(@Nullable String message, @Nullable Throwable throwable) {
            com.tt.miniapphost.AppBrandLogger.e("GameAudioManager", action, message, throwable);
        }

        @Override
        public void onSuccess() {
        }
    }
}
