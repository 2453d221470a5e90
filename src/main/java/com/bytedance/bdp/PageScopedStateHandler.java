/*
 * Works on the page router's top view. disableRefresh hides the tab bar only when the top view is
 * a home page window that has one, and keeps that window in hiddenOn. enableRefresh shows the bar
 * again on that same window, even if another view is on top by then.
 */
package com.bytedance.bdp;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.page.AppbrandHomePageViewWindow;
import com.tt.miniapp.page.AppbrandViewWindowBase;
import com.tt.miniapp.route.PageRouter;

/**
 * Hides the home page's tab bar in fullscreen and shows it again after, when it was this handler
 * that hid it.
 */
public class PageScopedStateHandler extends PageScopedHandler {
    private AppbrandHomePageViewWindow hiddenOn;

    public PageScopedStateHandler(ApiContext host) {
        super(host);
    }

    @Override
    public void disableRefresh() {
        AppbrandViewWindowBase top = AppbrandApplicationImpl.getInstance()
                .getService(PageRouter.class).getViewWindowRoot().getTopView();
        if (top instanceof AppbrandHomePageViewWindow && ((AppbrandHomePageViewWindow) top).hasTabBar()) {
            hiddenOn = (AppbrandHomePageViewWindow) top;
            hiddenOn.setTabBarVisibility(false, false);
        }
    }

    @Override
    public void enableRefresh() {
        if (hiddenOn != null) {
            hiddenOn.setTabBarVisibility(true, false);
            // Cleared so that a second enableRefresh does nothing.
            hiddenOn = null;
        }
    }
}
