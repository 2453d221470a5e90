/*
 * Holds whether the first page shows a render snapshot, and sends errors posted while loading to
 * the log.
 */
package com.tt.miniapp.util;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.ServiceBase;
import com.tt.miniapphost.AppBrandLogger;

/**
 * Whether the app's first page is drawn from a render snapshot while the real page loads. Errors
 * the page posts in that time go to the loading view instead of a page.
 */
public class RenderSnapShotManager extends ServiceBase {
    /**
     * Volatile so a value written on one thread is seen by readers on others.
     */
    private volatile boolean snapShotRender;

    private RenderSnapShotManager(AppbrandApplicationImpl app) {
        super(app);
    }

    public boolean isSnapShotRender() {
        return snapShotRender;
    }

    /** The loading view has no error area of its own: the errors are logged. */
    public void postErrorToLoadingView(String errors) {
        // The error text is passed through unchanged as the log's message argument.
        AppBrandLogger.e("RenderSnapShotManager", "postErrors while loading", errors);
    }
}
