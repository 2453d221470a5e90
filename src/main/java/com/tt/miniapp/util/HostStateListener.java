/*
 * Callbacks a running game receives for host pause and resume and for keyboard height and
 * orientation changes.
 */
package com.tt.miniapp.util;

/**
 * Told of the host's state around a running game: the host going to the background and back,
 * and the soft keyboard's height changing (0 when hidden).
 */
public interface HostStateListener {
    void onHostPause();

    void onHostResume();

    void onStateChanged(int keyboardHeight, int orientation);
}
