/*
 * Toggles pull refresh on the current page, remembering whether this instance was the one that
 * disabled it.
 */
package com.bytedance.bdp;

import com.tt.miniapp.page.AppbrandSinglePage;

import org.jetbrains.annotations.Nullable;

/**
 * @Description manually enable or disable pull refresh
 */
public final class PullRefreshController extends PageScopedHandler {

  private boolean refreshDisabled;

  public PullRefreshController(@Nullable ApiContext host) {
    super(host);
  }

  @Override
  public void disableRefresh() {
    AppbrandSinglePage page = getCurrentPage();
    if (page != null) {
      // Only pages that had refresh enabled are changed, so refreshDisabled marks a disable done
      // by this controller.
      if (page.isRefreshEnabled()) {
        page.setDisableRefresh(true);
        refreshDisabled = true;
      }
    }
  }

  @Override
  public void enableRefresh() {
    // Re-enables only after this controller disabled refresh, so a page whose refresh was already
    // off stays off.
    if (!refreshDisabled) {
      return;
    }
    AppbrandSinglePage page = getCurrentPage();
    if (page != null) {
      page.setDisableRefresh(false);
      refreshDisabled = false;
    }
  }
}
