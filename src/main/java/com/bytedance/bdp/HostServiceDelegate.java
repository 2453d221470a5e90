/*
 * Creates one ActivityDelegate and one DelegatingActivityHandler for each delegate and returns the
 * same ones from every getter call.
 */
package com.bytedance.bdp;

/**
 * The services HostServiceProxy forwards to: the location picker and its results, and the
 * host's pages (dialogs) opened for a mini app.
 */
class HostServiceDelegate {
    private final ActivityResultHandler hostService = new ActivityDelegate();

    /**
     * Seen only as a HostAppService, so callers reach its showDialog.
     */
    private final HostAppService dialogService = new DelegatingActivityHandler();

    ActivityResultHandler getHostService() {
        return hostService;
    }

    HostAppService getDialogService() {
        return dialogService;
    }
}
