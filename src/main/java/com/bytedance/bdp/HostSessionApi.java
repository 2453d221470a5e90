/*
 * Contract for a playback session. It covers lifecycle and transport control, time and volume as
 * doubles, a current item or playlist of MapMoveParams, and pluggable filter, renderer, source and
 * listener. Saved state can be restored from a Bundle.
 */
package com.bytedance.bdp;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.List;

public interface HostSessionApi {
    @NonNull
    PlaybackState getState();

    void prepare();

    void reset();

    void release();

    void start();

    void stop();

    void pause();

    void resume();

    void skip();

    double getDuration();

    boolean isPlaying();

    double getPosition();

    void setCurrentItem(MapMoveParams playerMediaItem);

    MapMoveParams getCurrentItem();

    void setPlaylist(List<MapMoveParams> playerMediaItemList);

    void loadItem(MapMoveParams playerMediaItem, HostSessionApi.Listener listener);

    void setVolume(double volume);

    double getVolume();

    void setFilter(VideoFilter playerVideoFilter);

    void setRenderer(ShareImageInfo playerRender);

    void restoreState(Bundle playerState);

    void setSource(MediaSource source);

    void setListener(TimedMediaConfig playerListener);

    /**
     * Declares no methods; loadItem takes it only as a type.
     */
    public interface Listener {
    }
}
