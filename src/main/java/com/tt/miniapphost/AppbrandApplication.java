/*
 * Static entry that returns the runtime's AppbrandApplicationImpl singleton unchanged, adding no
 * state of its own.
 */
package com.tt.miniapphost;

import com.tt.miniapp.AppbrandApplicationImpl;

/**
 * The host-side name of the running mini app: reached here, served by AppbrandApplicationImpl.
 */
public final class AppbrandApplication {
    private AppbrandApplication() {
    }

    public static AppbrandApplicationImpl getInst() {
        return AppbrandApplicationImpl.getInst();
    }
}
