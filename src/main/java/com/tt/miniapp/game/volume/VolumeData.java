package com.tt.miniapp.game.volume;

/**
 * The game's volumes as the volume panel shows them: call (voice chat) and music streams, with
 * their ranges, and the microphone.
 */
public interface VolumeData {
    int getCallMinVolume();

    int getCallVolume();

    int getCallMaxVolume();

    int getMusicMinVolume();

    int getMusicVolume();

    int getMusicMaxVolume();

    void setMicrophoneMuted(boolean mute);

    void syncSystemVolumes(boolean soon);
}
