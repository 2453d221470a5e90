package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;

public interface AuthTicketListener {

    enum AuthStatus {
            UN_SUPPORT,
            OTHER
    }

    /**
     * Both the status and message are declared non-null.
     */
    void onResult(@NotNull AuthStatus status,@NotNull String message);
}
