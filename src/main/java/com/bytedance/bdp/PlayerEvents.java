/*
 * Holds only the Listener type, and the private constructor keeps the class from being
 * instantiated.
 */
package com.bytedance.bdp;

/**
 * The events of a {@link MediaPlayer}.
 */
public final class PlayerEvents {
    private PlayerEvents() {
    }

    /** Hears a player's events; set with {@link MediaPlayer#setListener}. */
    public interface Listener {
    }
}
