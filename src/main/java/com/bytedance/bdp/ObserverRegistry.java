/*
 * register hops to the UI thread, finds the page on top through the page router and turns on its
 * pull-down refresh before reporting success.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.base.AppBaseContextHandler;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.page.AppbrandSinglePage;
import com.tt.miniapp.page.AppbrandViewWindowBase;
import com.tt.miniapp.route.PageRouter;

import org.jetbrains.annotations.NotNull;

/**
 * Observers of the current page's pull-down refresh: a registered observer is answered on the UI
 * thread once the refresh of the page on top has started, or fails with code 1 when no page is
 * open.
 */
public class ObserverRegistry extends AppBaseContextHandler<ApiContext> {
    public ObserverRegistry(@NotNull ApiContext apiContext) {
        super(apiContext);
    }

    /**
     * Returns at once; the callback always comes from the UI-thread run.
     */
    public void register(@NotNull final TaskCallback2 callback) {
        ThreadUtils2.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                AppbrandViewWindowBase topView = AppbrandApplicationImpl.getInst().getService(PageRouter.class).getViewWindowRoot().getTopView();
                // A missing top view and a view with no current page both lead to the failure
                // below.
                AppbrandSinglePage page = topView != null ? topView.getCurrentPage() : null;
                if (page == null) {
                    callback.onFailed(1, "Can't get current page.");
                    return;
                }
                // Success follows enableRefresh directly, in the same UI-thread run.
                page.enableRefresh();
                callback.onSuccess();
            }
        }, true);
    }
}
