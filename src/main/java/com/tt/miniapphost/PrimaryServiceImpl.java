/*
 * Implements the main-process service with a refresh that only logs.
 */
package com.tt.miniapphost;

import android.app.Application;

import com.tt.miniapphost.dynamic.IPrimaryService;

/**
 * The runtime's main-process service; apps run in the host's process here, so it holds nothing
 * of its own.
 */
public class PrimaryServiceImpl implements IPrimaryService {
    /**
     * New settings arrived: the main process re-reads what it keeps from them. Apps and host
     * share the process and read the settings where they use them, so there is nothing kept to
     * re-read.
     */
    public void refresh(Application application) {
        // Nothing is re-read or stored here, so the log line is the only effect of a refresh and
        // calling it more than once changes nothing.
        AppBrandLogger.i("PrimaryServiceImpl", "settings refreshed");
    }
}
