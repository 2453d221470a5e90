/*
 * Implements the popup API by editing the tab bar of the home page. Each of the five overrides
 * passes its work to ThreadUtils2.runOnUIThread, fails with code 1 when the home page has no tab
 * bar, and otherwise calls one home page setter. Each setter returns an error message: null or
 * empty means success, and any other text is reported through onFailed with code 1 after "cause:
 * ".
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.page.AppbrandHomePageViewWindow;
import com.tt.miniapp.route.PageRouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TabBarHandler extends AbsPopupApi {
    public TabBarHandler(@NotNull ApiContext apiContext) {
        super(apiContext);
    }

    /**
     * Sets the tab bar item at index to the given text and to the normal and selected icon paths.
     */
    @Override
    public void showToast(final int index, @Nullable final String text, @Nullable final String iconPath, @Nullable final String selectedIconPath, @NotNull final TaskCallback2 callback) {
        ThreadUtils2.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The home page is looked up inside the posted task, so it reflects the window
                // state when the task runs rather than when the call was made.
                AppbrandHomePageViewWindow appbrandHomePage = AppbrandApplicationImpl.getInst().getService(PageRouter.class).getViewWindowRoot().getAppbrandHomePage();
                // When there is no tab bar, no setter is called and the page stays unchanged.
                if (!appbrandHomePage.hasTabBar()) {
                    callback.onFailed(1, "Can't set tab bar item for non-TabBar page.");
                    return;
                }
                String errorMsg = appbrandHomePage.setTabBarItem(index, text, iconPath, selectedIconPath);
                if (TextUtils.isEmpty(errorMsg)) {
                    callback.onSuccess();
                } else {
                    callback.onFailed(1, "Can't set tab bar item, cause: " + errorMsg);
                }
            }
        }, true);
    }

    /**
     * Shows or hides the red dot on the tab bar item at index.
     */
    @Override
    public void setLoading(final int index, final boolean visible, @NotNull final TaskCallback2 callback) {
        ThreadUtils2.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                AppbrandHomePageViewWindow appbrandHomePage = AppbrandApplicationImpl.getInst().getService(PageRouter.class).getViewWindowRoot().getAppbrandHomePage();
                if (!appbrandHomePage.hasTabBar()) {
                    callback.onFailed(1, "Can't set tab bar item red dot visibility for non-TabBar page.");
                    return;
                }
                String errorMsg = appbrandHomePage.setTabBarRedDotVisibility(index, visible);
                if (TextUtils.isEmpty(errorMsg)) {
                    callback.onSuccess();
                } else {
                    callback.onFailed(1, "Can't set tab bar item red dot visibility, cause: " + errorMsg);
                }
            }
        }, true);
    }

    /**
     * Applies the tab bar's background color, border style, and normal and selected text colors.
     */
    @Override
    public void showDialog(@Nullable final String backgroundColor, @Nullable final String borderStyle, @Nullable final String color, @Nullable final String selectedColor, @NotNull final TaskCallback2 callback) {
        ThreadUtils2.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                AppbrandHomePageViewWindow appbrandHomePage = AppbrandApplicationImpl.getInst().getService(PageRouter.class).getViewWindowRoot().getAppbrandHomePage();
                if (!appbrandHomePage.hasTabBar()) {
                    callback.onFailed(1, "Can't set tab bar style for non-TabBar page.");
                    return;
                }
                String errorMsg = appbrandHomePage.setTabBarStyle(backgroundColor, borderStyle, color, selectedColor);
                if (TextUtils.isEmpty(errorMsg)) {
                    callback.onSuccess();
                } else {
                    callback.onFailed(1, "Can't set tab bar style, cause: " + errorMsg);
                }
            }
        }, true);
    }

    /**
     * Sets the tab bar badge from shown, maxLen and text, all passed to the home page unchanged.
     */
    @Override
    public void setNavigationBar(final boolean shown, final int maxLen, @NotNull final String text, @NotNull final TaskCallback2 callback) {
        ThreadUtils2.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                AppbrandHomePageViewWindow appbrandHomePage = AppbrandApplicationImpl.getInst().getService(PageRouter.class).getViewWindowRoot().getAppbrandHomePage();
                if (!appbrandHomePage.hasTabBar()) {
                    callback.onFailed(1, "Can't set tab bar badge for non-TabBar page.");
                    return;
                }
                // maxLen is forwarded as given; no length limit is applied to text here.
                String errorMsg = appbrandHomePage.setTabBarBadge(shown, maxLen, text);
                if (TextUtils.isEmpty(errorMsg)) {
                    callback.onSuccess();
                } else {
                    callback.onFailed(1, "Can't set tab bar badge, cause: " + errorMsg);
                }
            }
        }, true);
    }

    /**
     * Shows or hides the whole tab bar and passes animated along to the home page.
     */
    @Override
    public void setPullRefresh(final boolean shown, final boolean animated, @NotNull final TaskCallback2 callback) {
        ThreadUtils2.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                AppbrandHomePageViewWindow appbrandHomePage = AppbrandApplicationImpl.getInst().getService(PageRouter.class).getViewWindowRoot().getAppbrandHomePage();
                if (!appbrandHomePage.hasTabBar()) {
                    callback.onFailed(1, "Can't set tab bar visibility for non-TabBar page.");
                    return;
                }
                String errorMsg = appbrandHomePage.setTabBarVisibility(shown, animated);
                if (TextUtils.isEmpty(errorMsg)) {
                    callback.onSuccess();
                } else {
                    callback.onFailed(1, "Can't set tab bar visibility, cause: " + errorMsg);
                }
            }
        }, true);
    }
}
