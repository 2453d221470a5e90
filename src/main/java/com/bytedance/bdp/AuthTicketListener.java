package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;

public interface AuthTicketListener {

    enum ErrorType {
            UN_SUPPORT,
            OTHER
    }

    /**
     * Both the error kind and message are declared non-null.
     */
    void reportError(@NotNull ErrorType error,@NotNull String message);
}
