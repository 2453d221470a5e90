package com.tt.miniapp.page;

import android.view.View;

import com.tt.miniapp.util.UrlInfo;

/**
 * One page of the running app: its address and its state (pull-down refresh, the bottom
 * interaction bar). Pages here have no bottom bar.
 */
public class AppbrandSinglePage {
    private final UrlInfo urlInfo;
    private boolean refreshEnabled;
    private View bottomBar;
    private boolean bottomBarHidden;

    public AppbrandSinglePage(UrlInfo urlInfo) {
        this.urlInfo = urlInfo;
    }

    public UrlInfo getUrlInfo() {
        return urlInfo;
    }

    public View getBottomBar() {
        return bottomBar;
    }

    public boolean isBottomBarHidden() {
        return bottomBarHidden;
    }

    public void hideBottomBar() {
        bottomBarHidden = true;
        if (bottomBar != null) {
            bottomBar.setVisibility(View.GONE);
        }
    }

    public boolean isInteractionBarShown() {
        return bottomBar != null && !bottomBarHidden;
    }

    public void showInteractionBar() {
        bottomBarHidden = false;
        if (bottomBar != null) {
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public boolean isRefreshDisabled() {
        return !refreshEnabled;
    }

    public void setDisableRefresh(boolean disabled) {
        refreshEnabled = !disabled;
    }

    public void enableRefresh() {
        refreshEnabled = true;
    }

    public void disableRefresh() {
        refreshEnabled = false;
    }
}
