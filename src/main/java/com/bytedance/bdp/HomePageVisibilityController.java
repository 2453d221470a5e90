/*
 * Switches refresh off, and later back on, for the home page on top of the router's view stack.
 * The flag hiddenByController records whether the change was its own, so enableRefresh only undoes
 * what disableRefresh did.
 */
package com.bytedance.bdp;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.page.AppbrandHomePageViewWindow;
import com.tt.miniapp.page.AppbrandViewWindowBase;
import com.tt.miniapp.route.PageRouter;

public class HomePageVisibilityController extends PageScopedHandler {
    /**
     * Set only when disableRefresh actually switched refresh off. A refresh that other code had
     * already disabled is left untouched and never re-enabled here.
     */
    private boolean hiddenByController = false;

    public HomePageVisibilityController(ApiContext apiContext) {
        super(apiContext);
    }

    @Override
    public void disableRefresh() {
        AppbrandViewWindowBase currentPage = (AppbrandViewWindowBase) AppbrandApplicationImpl.getInstance().getService(PageRouter.class).getViewWindowRoot().getTopView();
        if (!(currentPage instanceof AppbrandHomePageViewWindow)) {
            return;
        }
        AppbrandHomePageViewWindow homePage = (AppbrandHomePageViewWindow) currentPage;
        if (homePage.isRefreshSupported() && homePage.isRefreshEnabled()) {
            homePage.setRefreshEnabled(false, false);
            hiddenByController = true;
        }
    }

    @Override
    public void enableRefresh() {
        if (!hiddenByController) {
            return;
        }
        // Cleared before the page check, so if another page is now on top, the pending restore is
        // dropped rather than applied later.
        hiddenByController = false;
        AppbrandViewWindowBase currentPage = (AppbrandViewWindowBase) AppbrandApplicationImpl.getInstance().getService(PageRouter.class).getViewWindowRoot().getTopView();
        if (!(currentPage instanceof AppbrandHomePageViewWindow)) {
            return;
        }
        AppbrandHomePageViewWindow homePage = (AppbrandHomePageViewWindow) currentPage;
        if (homePage.isRefreshSupported() && !homePage.isRefreshEnabled()) {
            homePage.setRefreshEnabled(true, false);
        }
    }
}
