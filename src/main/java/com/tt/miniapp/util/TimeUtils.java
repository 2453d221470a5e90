/*
 * Formats epoch milliseconds as local date and time text for log lines.
 */
package com.tt.miniapp.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time as the runtime's log lines show it.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** The local time of millis as "yyyy-MM-dd HH:mm:ss.SSS". */
    public static String formatTime(long millis) {
        // A new formatter is made on each call, so no SimpleDateFormat, which is not thread-safe,
        // is shared between threads. Locale.US keeps the digits ASCII whatever the device locale
        // is.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(millis));
    }
}
