// Stand-in for the script engine's default player: an IHeliumPlayer over the platform MediaPlayer,
// preparing asynchronously and passing its events to the listener.
package com.he.impl;

import android.media.MediaPlayer;
import android.view.Surface;

import com.he.IHeliumPlayer;

import java.io.IOException;

public class HeliumPlayerImpl implements IHeliumPlayer {
    private final MediaPlayer player = new MediaPlayer();
    private IHeliumPlayerListener listener;

    public HeliumPlayerImpl() {
        player.setOnPreparedListener(mp -> {
            IHeliumPlayerListener l = listener;
            if (l != null) {
                l.onPrepared(this);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            IHeliumPlayerListener l = listener;
            return l != null && l.onError(this, what);
        });
        player.setOnCompletionListener(mp -> {
            IHeliumPlayerListener l = listener;
            if (l != null) {
                l.onCompletion(this);
            }
        });
        player.setOnInfoListener((mp, what, extra) -> {
            IHeliumPlayerListener l = listener;
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && l != null) {
                l.onRenderStart(this);
                return true;
            }
            return false;
        });
    }

    @Override
    public void setListener(IHeliumPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDataSource(String path) throws IOException {
        player.setDataSource(path);
    }

    @Override
    public void prepare() {
        player.prepareAsync();
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void play() {
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void seekTo(int msec) {
        player.seekTo(msec);
    }

    @Override
    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    @Override
    public int getDuration() {
        return player.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void release() {
        player.release();
    }
}
