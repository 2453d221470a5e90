/*
 * Plain snapshot filled by the audio player's getPlaybackState; fields it does not set keep their
 * defaults.
 */
package com.bytedance.bdp;

/**
 * Where an audio instance stands: its source, loop and volume, and in seconds its start, its
 * position, its length (negative before it is ready) and how much is buffered; its rate, pitch
 * and whether it plays.
 */
public class AudioPlaybackState {
    public String path;
    public double startTime;
    public boolean loop;
    public double currentTime;
    public double duration;
    /**
     * 1.0 remains when the player's playback parameters cannot be read; pitch has the same
     * default.
     */
    public double playbackRate = 1.0;
    public boolean playing;
    public double bufferedTime;
    public double volume;
    public float pitch = 1f;
}
