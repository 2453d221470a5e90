/*
 * Turns a Throwable into the one-line reason that ApiCallResult.Builder.setThrowable appends to an
 * errMsg.
 */
package com.tt.frontendapiinterface;

import androidx.annotation.NonNull;

/**
 * How an exception reads in an API's failure message.
 */
public final class ApiErrorUtils {
    private ApiErrorUtils() {
    }

    /** The exception's class and message, e.g. "IllegalStateException: view not found". */
    @NonNull
    public static String describe(@NonNull Throwable throwable) {
        String message = throwable.getMessage();
        String name = throwable.getClass().getSimpleName();
        // Without a message only the simple class name is left, e.g. "NullPointerException".
        return message != null ? name + ": " + message : name;
    }
}
