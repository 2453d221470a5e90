/*
 * Formats a throwable like the first lines of printStackTrace, but prints only a window of its
 * frames and no causes or suppressed exceptions.
 */
package com.bytedance.bdp.bdpbase.util;

/**
 * Stack traces as text.
 */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /**
     * The throwable's own line, then at most count of its frames from the frame at start.
     */
    public static String getStackTrace(Throwable throwable, int start, int count) {
        if (throwable == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(throwable.toString());
        StackTraceElement[] frames = throwable.getStackTrace();
        // The window runs from start for count frames. For example, start 2 and count 3 on 10
        // frames print frames 2 to 4. A negative start begins at frame 0.
        int end = Math.min(frames.length, start + count);
        for (int i = Math.max(0, start); i < end; i++) {
            sb.append("\n\tat ").append(frames[i]);
        }
        return sb.toString();
    }
}
