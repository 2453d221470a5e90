/*
 * Turns refresh off and back on for the current single page, remembering whether this object was
 * the one that turned it off.
 */
package com.bytedance.bdp;

import com.tt.miniapp.page.AppbrandSinglePage;

public class SinglePageLifecycle extends PageScopedHandler {
    /**
     * Set only when disableRefresh actually changed the page, so enableRefresh never re-enables a
     * page whose refresh was disabled elsewhere.
     */
    private boolean pausedByHost;

    public SinglePageLifecycle(ApiContext apiContext) {
        super(apiContext);
    }

    @Override // com.bytedance.bdp.PageScopedHandler
    public void disableRefresh() {
        AppbrandSinglePage currentPage = getCurrentPage();
        if (currentPage == null) {
            return;
        }
        if (currentPage.isRefreshDisabled()) {
            return;
        }
        currentPage.disableRefresh();
        this.pausedByHost = true;
    }

    @Override // com.bytedance.bdp.PageScopedHandler
    public void enableRefresh() {
        if (!this.pausedByHost) {
            return;
        }
        // Cleared before the page lookup, so a missing page still uses up the pending re-enable.
        this.pausedByHost = false;
        AppbrandSinglePage currentPage = getCurrentPage();
        if (currentPage == null) {
            return;
        }
        if (currentPage.isRefreshEnabled()) {
            return;
        }
        currentPage.enableRefresh();
    }
}
