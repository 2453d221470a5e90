/*
 * Base for handlers that act on the page currently shown. Subclasses implement refresh toggling
 * and use getCurrentPage, which looks up the top view window through the application's PageRouter
 * service.
 */
package com.bytedance.bdp;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.page.AppbrandSinglePage;
import com.tt.miniapp.page.AppbrandViewWindowBase;
import com.tt.miniapp.route.PageRouter;

/**
 * @Description performs operations on the current page
 */
public abstract class PageScopedHandler {

  protected ApiContext host;

  public PageScopedHandler(ApiContext host) {
    this.host = host;
  }

  public abstract void disableRefresh();
  public abstract void enableRefresh();

  protected AppbrandSinglePage getCurrentPage() {
    AppbrandViewWindowBase view = (AppbrandViewWindowBase) AppbrandApplicationImpl.getInstance()
        .getService(PageRouter.class).getViewWindowRoot().getTopView();
    // No top view means no page, so callers get null and must check for it.
    if (view != null) {
      AppbrandSinglePage page = view.getCurrentPage();
      return page;
    } else {
      return null;
    }
  }
}
