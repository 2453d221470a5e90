/*
 * unregisterCaptureListener takes no argument, so callers cannot name which listener to remove.
 */
package com.bytedance.bdp;

/**
 * Tells one listener at a time when the user takes a screenshot.
 */
public interface ScreenCaptureService {
    void registerCaptureListener(CaptureScreenListener captureScreenListener);

    void unregisterCaptureListener();

    interface CaptureScreenListener extends StateObserver.Listener {
    }
}
