/*
 * Handlers take a VideoEvent and return a boolean, and receive a VideoEventRegistry in onRegister.
 */
package com.bytedance.bdp;

public interface VideoEventHandler {
    boolean handleVideoEvent(VideoEvent event);

    void onRegister(VideoEventRegistry handler);
}
