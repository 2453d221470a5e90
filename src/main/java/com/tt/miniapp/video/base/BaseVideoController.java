/*
 * Drives one MediaPlayer that renders into a CoreVideoView's TextureView. A play or replay request
 * prepares a new player when none is ready, waiting for the texture if it does not exist yet. When
 * preparation finishes the player starts, and a main-thread task reports progress every 500 ms
 * while it plays. Stop, a new data source, a player error and the texture's destruction all go
 * through release, which drops the player and the prepared flag so the next request prepares
 * again. Subclasses hear events through the protected hooks; listeners hear them through
 * sendEvent.
 */
package com.tt.miniapp.video.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.ExtraHolder;
import com.bytedance.bdp.TypedValue2;
import com.tt.miniapp.video.view.CoreVideoView;
import com.tt.miniapphost.AppBrandLogger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays one video into a video view with the system media player: play, pause, replay and stop
 * requests, progress every half second, buffering; its events go to its listeners. A subclass
 * says where it lives (context, container) and how it reacts.
 */
public abstract class BaseVideoController {
    private static final String TAG = "BaseVideoController";

    /** Hears the controller's events (type codes with their data). */
    public interface VideoListener {
        void onVideoEvent(@NonNull ExtraHolder event);
    }

    /** Event codes of the player the subclasses react to. */
    public static final int EVENT_BUFFERING = 2009;

    /**
     * Length of the video in ms, read from the player once it is prepared; 0 until then.
     */
    protected int videoDuration;
    /**
     * The last position in ms that the progress task read.
     */
    protected int currentPosition;
    @Nullable
    private CoreVideoView videoView;
    @Nullable
    private MediaPlayer player;
    @Nullable
    private String dataSource;
    /**
     * True only between the player's prepared callback and the next release. Every playback
     * command checks it, because MediaPlayer must not be started or seeked before it is prepared.
     */
    private boolean prepared;
    /**
     * Set when playback reaches the end and cleared by a new preparation or a replay. It stops
     * shouldResume from restarting a finished video.
     */
    private boolean completed;
    /**
     * Copy-on-write, so a listener may add listeners while sendEvent is looping without a
     * ConcurrentModificationException. The loop sees the list as it was when it began.
     */
    private final List<VideoListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Bound to the main looper, so progress callbacks run on the main thread whatever thread
     * posted them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // The task posts itself again only while the player is prepared and playing, so a
            // pause, completion or release ends the chain at its next run. Example: 10 s into a 60
            // s video it reports 10000 and 60000, then runs again 500 ms later.
            if (player != null && prepared && player.isPlaying()) {
                currentPosition = player.getCurrentPosition();
                sendProgress(currentPosition, videoDuration);
                handler.postDelayed(this, 500);
            }
        }
    };

    @Nullable
    public abstract Context getContext();

    @Nullable
    public abstract ViewGroup getMainContainer();

    public void addVideoListener(@NonNull VideoListener listener) {
        listeners.add(listener);
    }

    public void sendEvent(@NonNull ExtraHolder event) {
        for (VideoListener listener : listeners) {
            listener.onVideoEvent(event);
        }
    }

    public void setVideoView(@Nullable CoreVideoView view) {
        videoView = view;
    }

    @Nullable
    public CoreVideoView getVideoView() {
        return videoView;
    }

    public boolean isFullScreen() {
        return videoView != null && videoView.isFullScreen();
    }

    /** The video to play (a url or a file). */
    public void setDataSource(@Nullable String source) {
        dataSource = source;
        // Dropping the current player makes the next play request prepare the new source. Playback
        // does not start here.
        release();
    }

    /** Playback started. */
    public void onStart() {
    }

    /** Playback stopped. */
    public void onStop() {
    }

    /** The playing position, in ms, and the video's length. */
    protected void sendProgress(int position, int duration) {
    }

    /** A player event (state code). */
    public void onPlayerEvent(int state) {
    }

    /** A player value (buffering and the like). */
    public void onPlayerData(TypedValue2 data) {
    }

    protected void onBufferUpdate(int percent) {
    }

    /** Whether a paused video would go on playing. */
    protected boolean shouldResume() {
        // Example: a prepared video paused halfway gives true. A video that played to the end
        // gives false until a replay clears completed.
        return player != null && prepared && !completed && !player.isPlaying();
    }

    public void resume() {
        // Before preparation this does nothing; the prepared callback calls it once the player is
        // ready.
        if (player != null && prepared) {
            player.start();
            // Restarts the progress chain, which stopped itself while the player was not playing.
            handler.post(progressTask);
        }
    }

    protected void handlePlayRequest() {
        // A ready player just starts again. Otherwise preparation runs, and its prepared callback
        // does the starting and the onStart call.
        if (player != null && prepared) {
            resume();
            onStart();
            return;
        }
        preparePlayer();
    }

    protected void handlePauseRequest() {
        // No onStop is sent here. The progress task sees the pause on its next run and stops
        // posting itself.
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    protected void handleReplayRequest() {
        if (player != null && prepared) {
            // Clearing completed first lets shouldResume treat the replayed video as unfinished.
            completed = false;
            player.seekTo(0);
            resume();
            onStart();
        } else {
            preparePlayer();
        }
    }

    protected void handleStopRequest() {
        // The data source is kept, so a later play request prepares the same video from the start.
        release();
        onStop();
    }

    private void preparePlayer() {
        // Preparation needs both a source and a view to render into; without either, the request
        // is only logged.
        if (dataSource == null || videoView == null) {
            AppBrandLogger.e(TAG, "nothing to play");
            return;
        }
        TextureView texture = videoView.getRenderView();
        SurfaceTexture surfaceTexture = texture.getSurfaceTexture();
        // A TextureView has no SurfaceTexture until it is attached to a window. In that case the
        // request waits and retries from the listener once the texture is available.
        if (surfaceTexture == null) {
            texture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                    preparePlayer();
                }

                @Override
                public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                    // The player is dropped first because its Surface draws into this texture.
                    // Returning true lets the TextureView release the texture itself.
                    release();
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
                }
            });
            return;
        }
        try {
            // Frees any earlier player, so only one player at a time holds the surface.
            release();
            MediaPlayer mediaPlayer = new MediaPlayer();
            // Stored before setSurface and setDataSource, so if either throws, the release in the
            // catch frees this player too.
            player = mediaPlayer;
            mediaPlayer.setSurface(new Surface(surfaceTexture));
            mediaPlayer.setDataSource(dataSource);
            // Runs after prepareAsync finishes. Only here does prepared become true, and playback
            // starts at once together with onStart.
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                completed = false;
                videoDuration = mp.getDuration();
                resume();
                onStart();
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                // The player stops playing, so the progress task ends at its next run. The player
                // itself is kept so a replay can seek it.
                completed = true;
                onStop();
            });
            // The buffered percent goes to onPlayerData as a value typed EVENT_BUFFERING. For
            // example, it carries 40 while 40 percent is buffered.
            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> onPlayerData(new TypedValue2() {
                @Override
                public Object getValue() {
                    return percent;
                }

                @Override
                public int getType() {
                    return EVENT_BUFFERING;
                }
            }));
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener. The player is released, and the next play request prepares
            // again.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                AppBrandLogger.e(TAG, "play error", what, extra);
                release();
                return true;
            });
            // prepareAsync returns at once, so a network source is fetched without blocking the
            // caller. The listeners above carry the result.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            AppBrandLogger.e(TAG, "prepare", e);
            release();
        }
    }

    private void release() {
        // Pending progress posts are removed first, so no queued report runs after the player is
        // gone.
        handler.removeCallbacks(progressTask);
        if (player != null) {
            player.release();
            player = null;
        }
        // completed is left as it is; a new preparation or a replay resets it.
        prepared = false;
    }
}
