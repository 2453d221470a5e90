/*
 * Declares three lifecycle calls for a log that a feedback can carry; each implementation defines
 * what the calls write.
 */
package com.tt.miniapp.feedback;

/**
 * Writes a log a feedback can carry (the app's console, its events) to a file while capturing.
 */
public interface FeedbackLogger {
    void open();

    void startCapture();

    void stop();
}
