/*
 * Plain holder of what the script side sets on one audio instance, keyed by audioId.
 */
package com.bytedance.bdp;

/**
 * The state the script side sets on an audio instance (setAudioState).
 */
public class AudioState {
    public int audioId;
    /** Local path of the source. */
    public String src;
    public String encryptToken;
    public boolean obeyMuteSwitch;
    public boolean autoplay;
    public boolean loop;
    /** 0 to 1. */
    public float volume;
}
