/*
 * disableRefresh hides the bottom bar only if the current page shows its interaction bar, and
 * records this in hiddenByHandler. enableRefresh acts only when that flag is set. It clears the
 * flag, then shows the interaction bar of whatever page is current at that point, if that page's
 * bottom bar is hidden.
 */
package com.bytedance.bdp;

import com.tt.miniapp.page.AppbrandSinglePage;

/**
 * Hides the current page's bottom interaction bar in fullscreen, and shows it again after, when
 * it was this handler that hid it.
 */
public class PageScopedViewHandler extends PageScopedHandler {
    private boolean hiddenByHandler;

    public PageScopedViewHandler(ApiContext host) {
        super(host);
    }

    @Override
    public void disableRefresh() {
        AppbrandSinglePage page = getCurrentPage();
        if (page != null && page.isInteractionBarShown()) {
            page.hideBottomBar();
            hiddenByHandler = true;
        }
    }

    @Override
    public void enableRefresh() {
        if (!hiddenByHandler) {
            return;
        }
        hiddenByHandler = false;
        AppbrandSinglePage page = getCurrentPage();
        if (page != null && page.isBottomBarHidden()) {
            page.showInteractionBar();
        }
    }
}
