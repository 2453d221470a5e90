/*
 * ErrorReporter implementation whose logError and logEvent both discard every argument, so nothing
 * is recorded.
 */
package com.bytedance.bdp;

import java.util.Map;

public class EmptyErrorReporter implements ErrorReporter {
    @Override
    public void logError(Throwable throwable, String message, Map<String, String> map) {
    }

    @Override
    public void logEvent(String event, Map<String, String> map) {
    }
}
