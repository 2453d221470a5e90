/*
 * Builds the text that API handlers pass as a failure reason; for example, invalidParam("title")
 * gives "title is invalid".
 */
package com.tt.frontendapiinterface;

import androidx.annotation.NonNull;

/**
 * Error messages API handlers hand back to developer code.
 */
public final class ApiErrorMessages {
    private ApiErrorMessages() {
    }

    /** "<param> is invalid". */
    @NonNull
    public static String invalidParam(@NonNull String param) {
        return param + " is invalid";
    }
}
