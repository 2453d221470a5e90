// Stand-in for the script engine's IHeliumPlayer: a media player for a game's audio and video.
package com.he;

import android.view.Surface;

import java.io.IOException;

public interface IHeliumPlayer {
    interface IHeliumPlayerListener {
        void onPrepared(IHeliumPlayer player);

        boolean onError(IHeliumPlayer player, Object what);

        void onCompletion(IHeliumPlayer player);

        void onRenderStart(IHeliumPlayer player);
    }

    void setListener(IHeliumPlayerListener listener);

    void setDataSource(String path) throws IOException;

    void prepare();

    void setSurface(Surface surface);

    void play();

    void pause();

    void seekTo(int msec);

    void setVolume(float left, float right);

    int getVideoWidth();

    int getVideoHeight();

    int getDuration();

    int getCurrentPosition();

    boolean isPlaying();

    void release();
}
