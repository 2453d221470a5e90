/*
 * Builds a text stack trace from the throwable's toString line followed by a window of its own
 * frames; the cause chain is left out.
 */
package com.bytedance.bdp.bdpbase.util;

import androidx.annotation.NonNull;

/**
 * Short stack traces for error messages handed back to developer code.
 */
public final class ThrowableUtil {
    private ThrowableUtil() {
    }

    /**
     * The throwable's own line, then at most count frames starting at frame start, each on its
     * own "\tat" line.
     */
    @NonNull
    public static String getStackTrace(@NonNull Throwable throwable, int start, int count) {
        StringBuilder builder = new StringBuilder(throwable.toString());
        StackTraceElement[] frames = throwable.getStackTrace();
        // The window is clipped to the frames that exist: 10 frames with start 8 and count 5 print
        // frames 8 and 9. A negative start begins at frame 0 but still ends at start + count.
        int end = Math.min(frames.length, start + count);
        for (int i = Math.max(0, start); i < end; i++) {
            builder.append("\n\tat ").append(frames[i]);
        }
        return builder.toString();
    }
}
