/*
 * Forwards background-audio play-state changes for one player to an IPC callback. Calling release
 * registers a BgAudioManager state listener keyed by playerId. Of that listener's four callbacks,
 * only onPlayStateChanged acts: it wraps the event name in a CrossProcessDataEntity and sends it
 * on.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapp.audio.background.BgAudioManager;
import com.tt.miniapp.audio.background.BgAudioModel;
import com.tt.miniapp.audio.background.BgAudioStateListener;
import com.tt.miniapphost.process.data.CrossProcessDataEntity;

final class AudioStateSubscription implements Releasable {
    final int playerId;
    final IpcCallback callback;

    AudioStateSubscription(int playerId, IpcCallback callback) {
        this.playerId = playerId;
        this.callback = callback;
    }

    @Override
    public void release() {
        BgAudioManager.getInstance().addStateListener(playerId, new BgAudioStateListener() {
            @Override
            public void onModelChanged(@Nullable BgAudioModel model, boolean isSeek) {
            }

            @Override
            public void onPlayStateChanged(@NonNull String event, BgAudioModel model, boolean isSeek) {
                // The event string goes under the key "bgAudioPlayState", and the second argument
                // to sendResult is false on every call.
                callback.sendResult(new CrossProcessDataEntity.Builder().put("bgAudioPlayState", event).build(), false);
            }

            @Override
            public void onValueChanged(int playerId, @Nullable BgAudioModel model) {
            }

            @Override
            public void onModelUpdated(@NonNull BgAudioModel model) {
            }
        });
    }
}
