/*
 * Logging front over android.util.Log. Each public name funnels into logAt, which joins its parts
 * into one message, or into logFrames, which writes a stack as lines. Nothing here checks whether
 * a level is enabled: every call reaches Log.println.
 */
package com.tt.miniapphost;

import android.util.Log;

/**
 * The runtime's log: every call writes one line to the Android log under the tag, made of the
 * given parts joined by spaces (a Throwable part is written with its stack trace).
 *
 * Each level has one body (logAt); the other names are the ones callers use for the same level.
 * The forms that take a priority and stack frames write those frames one per line.
 */
public final class AppBrandLogger {
    private AppBrandLogger() {
    }

    private static void logAt(int priority, String tag, Object... parts) {
        StringBuilder builder = new StringBuilder();
        // A null array gives an empty message. Null elements become "null" through String.valueOf.
        if (parts != null) {
            for (Object part : parts) {
                // A space goes before every part but the first, so parts "a", 1, null give "a 1
                // null".
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                // A Throwable part becomes its whole multi-line stack trace text, not just its
                // message.
                builder.append(part instanceof Throwable ? Log.getStackTraceString((Throwable) part) : String.valueOf(part));
            }
        }
        // A null tag is written as the text "null".
        Log.println(priority, String.valueOf(tag), builder.toString());
    }

    private static void logFrames(int priority, String tag, StackTraceElement[] frames) {
        StringBuilder builder = new StringBuilder();
        if (frames != null) {
            for (StackTraceElement frame : frames) {
                // Each frame becomes one line "\tat frame" with a newline, in the shape of a Java
                // stack trace; a null array writes an empty message.
                builder.append("\tat ").append(frame).append('\n');
            }
        }
        Log.println(priority, String.valueOf(tag), builder.toString());
    }

    public static void v(String tag, Object... parts) { logAt(Log.VERBOSE, tag, parts); }

    public static void d(String tag, Object... parts) { logAt(Log.DEBUG, tag, parts); }
    public static void debug(String tag, Object... parts) { logAt(Log.DEBUG, tag, parts); }
    public static void logDebug(String tag, Object... parts) { logAt(Log.DEBUG, tag, parts); }

    public static void i(String tag, Object... parts) { logAt(Log.INFO, tag, parts); }
    public static void info(String tag, Object... parts) { logAt(Log.INFO, tag, parts); }
    /**
     * log with a tag and parts writes at INFO, not DEBUG.
     */
    public static void log(String tag, Object... parts) { logAt(Log.INFO, tag, parts); }
    public static void logInfo(String tag, Object... parts) { logAt(Log.INFO, tag, parts); }
    public static void logMessage(String tag, Object... parts) { logAt(Log.INFO, tag, parts); }
    public static void logMessages(String tag, Object... parts) { logAt(Log.INFO, tag, parts); }
    public static void logValues(String tag, Object... parts) { logAt(Log.INFO, tag, parts); }

    public static void w(String tag, Object... parts) { logAt(Log.WARN, tag, parts); }
    public static void warn(String tag, Object... parts) { logAt(Log.WARN, tag, parts); }

    public static void e(String tag, Object... parts) { logAt(Log.ERROR, tag, parts); }
    public static void error(String tag, Object... parts) { logAt(Log.ERROR, tag, parts); }
    public static void logError(String tag, Object... parts) { logAt(Log.ERROR, tag, parts); }
    public static void logException(String tag, Object... parts) { logAt(Log.ERROR, tag, parts); }
    public static void exception(String tag, Object... parts) { logAt(Log.ERROR, tag, parts); }
    public static void eWithThrowable(String tag, Object... parts) { logAt(Log.ERROR, tag, parts); }

    /**
     * This overloads log(String, Object...): a call with an int, a tag and a StackTraceElement
     * array picks this form and writes only the frames, at the given priority.
     */
    public static void log(int priority, String tag, StackTraceElement[] frames) { logFrames(priority, tag, frames); }
    public static void logStackTrace(int priority, String tag, StackTraceElement[] frames) { logFrames(priority, tag, frames); }
    public static void stacktrace(int priority, String tag, StackTraceElement[] frames) { logFrames(priority, tag, frames); }
    public static void printLog(int priority, String tag, StackTraceElement[] frames) { logFrames(priority, tag, frames); }
    public static void logWithPriority(int priority, String tag, StackTraceElement[] frames) { logFrames(priority, tag, frames); }
}
