package com.tt.miniapp.route;

import com.bytedance.bdp.CodeMessage;
import com.bytedance.bdp.TaskCallback;
import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.ServiceBase;
import com.tt.miniapp.page.AppbrandHomePageViewWindow;
import com.tt.miniapp.page.AppbrandSinglePage;
import com.tt.miniapp.page.PageStack;
import com.tt.miniapp.page.ViewWindowRoot;
import com.tt.miniapp.util.NavigateBackOptions;
import com.tt.miniapp.util.UrlInfo;

/**
 * The running app's page navigation over its window stack: navigateTo pushes a page,
 * redirectTo replaces the top one, reLaunch and switchTab start again from a home page,
 * navigateBack pops. Failures: 1001 at the first page, 1002 no page open.
 */
public class PageRouter extends ServiceBase {
    private final ViewWindowRoot viewWindowRoot = new ViewWindowRoot();

    public PageRouter(AppbrandApplicationImpl app) {
        super(app);
    }

    public ViewWindowRoot getViewWindowRoot() {
        return viewWindowRoot;
    }

    public void navigateTo(UrlInfo url, TaskCallback callback) {
        if (viewWindowRoot.getTopView() == null) {
            PageStack.reset(viewWindowRoot, new AppbrandHomePageViewWindow(new AppbrandSinglePage(url)));
        } else {
            PageStack.push(viewWindowRoot, new AppbrandSinglePage(url));
        }
        callback.onComplete();
    }

    public void redirectTo(UrlInfo url, TaskCallback callback) {
        if (viewWindowRoot.getTopView() == null) {
            callback.onResult(new CodeMessage(1002, "top view is null"));
            return;
        }
        PageStack.replaceTop(viewWindowRoot, new AppbrandSinglePage(url));
        callback.onComplete();
    }

    public void reLaunch(UrlInfo url, TaskCallback callback) {
        PageStack.reset(viewWindowRoot, new AppbrandHomePageViewWindow(new AppbrandSinglePage(url)));
        callback.onComplete();
    }

    public void switchTab(UrlInfo url, TaskCallback callback) {
        reLaunch(url, callback);
    }

    public void navigateBack(NavigateBackOptions options, TaskCallback callback) {
        if (viewWindowRoot.getTopView() == null) {
            callback.onResult(new CodeMessage(1002, "top view is null"));
            return;
        }
        if (PageStack.size(viewWindowRoot) <= 1) {
            callback.onResult(new CodeMessage(1001, "cannot navigate back at first page"));
            return;
        }
        PageStack.pop(viewWindowRoot, Math.max(1, options.delta));
        callback.onComplete();
    }

    /**
     * The app was opened again (a new launch intent): its pages start again at the start page of
     * the schema it was opened by now. An app without pages open (a game) has nothing to route.
     */
    public void handleNewIntent() {
        MicroSchemaEntity schema = MicroSchemaEntity.parse(mApp.getSchema());
        String startPage = schema != null ? schema.getStartPage() : null;
        if (startPage == null || startPage.isEmpty() || viewWindowRoot.getTopView() == null) {
            return;
        }
        UrlInfo url = new UrlInfo();
        url.url = startPage;
        int query = startPage.indexOf('?');
        url.path = query >= 0 ? startPage.substring(0, query) : startPage;
        PageStack.reset(viewWindowRoot, new AppbrandHomePageViewWindow(new AppbrandSinglePage(url)));
    }
}
