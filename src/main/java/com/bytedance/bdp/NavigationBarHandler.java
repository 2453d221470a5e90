/*
 * Serves navigation-bar JS API calls for the current mini-app page by forwarding each request to
 * the current render or title bar on the UI thread. Every overridden method except
 * setPullDownRefresh answers through a TaskCallback2. It uses code 2 for a rejected argument and
 * code 1 for a missing manager, render, page or title bar, or for a failed call. Some methods
 * check preconditions and capture the render on the calling thread before posting. Others look
 * everything up inside the posted Runnable, so they read state at different moments.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import com.tt.frontendapiinterface.WebViewHandle;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.WebViewManager;
import com.tt.miniapp.util.BitmapDecoder;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.MiniappHostBase;
import com.tt.miniapphost.PageHolder;

import org.jetbrains.annotations.NotNull;

public class NavigationBarHandler extends JsApiBase {

    public NavigationBarHandler(@NotNull ApiContext context) {
        super(context);
    }

    @Override
    public void setNavigationBarColor(int frontColor, int backgroundColor, @NotNull final TaskCallback2 callback) {
        // Masking with 0xFFFFFF drops the alpha byte, and the format gives six upper-case hex
        // digits. For example, 0xFF000000 becomes "#000000" and 0x80FFFFFF becomes "#FFFFFF".
        final String frontColorHex = String.format("#%06X", 0xFFFFFF & frontColor);
        final String backgroundColorHex = String.format("#%06X", 0xFFFFFF & backgroundColor);

        // Only pure white or pure black is accepted as the text colour, and this is checked before
        // any UI work. Because the formatted string is already upper case, it is compared with the
        // upper-cased literal "#FFFFFF".
        if (!TextUtils.equals(frontColorHex.toUpperCase(), "#ffffff".toUpperCase())
                && !TextUtils.equals(frontColorHex, "#000000")) {
            callback.onFailed(2, "frontColor should pass #ffffff or #000000 string");
            return;
        }

        // The render is looked up on the UI thread, so a missing render is reported from there
        // with code 1.
        ThreadUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebViewHandle render = AppbrandApplicationImpl.getInstance().getWebViewManager().getCurrentIRender();
                if (render != null) {
                    render.setNavigationBarColor(frontColorHex, backgroundColorHex);
                    callback.onSuccess();
                } else {
                    callback.onFailed(1, "Can't get current render");
                }
            }
        }, true);
    }

    @Override
    public void showNavigationBar(@NotNull final TaskCallback2 callback) {
        // A custom navigation style rejects the call before any lookup, so nothing is posted to
        // the UI thread.
        if (TextUtils.equals("custom", BitmapDecoder.getNavigationStyle())) {
            callback.onFailed(1, "Can't use with custom navigation bar.");
            return;
        }
        WebViewManager webViewManager = AppbrandApplicationImpl.getInstance().getWebViewManager();
        if (webViewManager == null) {
            callback.onFailed(1, "Can't get web view manager.");
            return;
        }
        // The render is captured here on the calling thread. The posted Runnable acts on this
        // instance even if the current render changes before it runs.
        final WebViewManager.WebBridgeConfig config = webViewManager.getCurrentIRender();
        if (config == null) {
            callback.onFailed(1, "Can't get current render.");
            return;
        }

        ThreadUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any Throwable becomes a code 1 failure instead of escaping the UI task. Because
                // onSuccess sits inside the same try, an exception thrown by it also leads to
                // onFailed.
                try {
                    config.showNavigationBar();
                    callback.onSuccess();
                } catch (Throwable ignore) {
                    callback.onFailed(1, "Failed to set.");
                }
            }
        }, true);
    }

    @Override
    public void setNavigationBarTitle(@NotNull final String title, @NotNull final TaskCallback2 callback) {
        // Here the manager and render are looked up inside the Runnable, so a missing one is
        // reported from the UI thread. The title is passed through unchecked.
        ThreadUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebViewManager webViewManager = AppbrandApplicationImpl.getInstance().getWebViewManager();
                if (webViewManager != null) {
                    WebViewHandle render = webViewManager.getCurrentIRender();
                    if (render != null) {
                        render.setNavigationBarTitle(title);
                        callback.onSuccess();
                    } else {
                        callback.onFailed(1, "Can't get current render.");
                    }
                } else {
                    callback.onFailed(1, "Can't get web view manager");
                }
            }
        }, true);
    }

    @Override
    public void setPullDownRefresh(final boolean enable) {
        // There is no callback: the flag is only forwarded to FloatingViewManager on the UI
        // thread, and no result is reported.
        ThreadUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FloatingViewManager.getInstance().setHostEnabled(enable);
            }
        }, true);
    }

    @Override
    public void setNavigationBarLoading(final boolean loading, @NotNull final TaskCallback2 callback) {
        // Uses the same precondition order as showNavigationBar: style, then manager, then render,
        // all checked before posting.
        if (TextUtils.equals("custom", BitmapDecoder.getNavigationStyle())) {
            callback.onFailed(1, "Can't use with custom navigation bar.");
            return;
        }
        WebViewManager webViewManager = AppbrandApplicationImpl.getInstance().getWebViewManager();
        if (webViewManager == null) {
            callback.onFailed(1, "Can't get web view manager.");
            return;
        }
        final WebViewManager.WebBridgeConfig config = webViewManager.getCurrentIRender();
        if (config == null) {
            callback.onFailed(1, "Can't get current render.");
            return;
        }

        ThreadUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    config.setNavigationBarLoading(loading);
                    callback.onSuccess();
                } catch (Throwable ignore) {
                    callback.onFailed(1, "Failed to set.");
                }
            }
        }, true);
    }

    @Override
    public void hideNavigationBarLoading(@NotNull final TaskCallback2 callback) {
        ThreadUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reaches the title bar through the current activity's page holder instead of the
                // render. It fails with code 1 when there is no activity, page holder or title
                // bar.
                MiniappHostBase host = AppbrandContext.getInstance().getCurrentActivity();
                PageHolder pageHolder = host != null ? host.getPageHolder() : null;
                if (pageHolder != null) {
                    TitleBarView titleBarView = pageHolder.getTitleBar();
                    if (titleBarView != null) {
                        titleBarView.hideLoading();
                        callback.onSuccess();
                    } else {
                        callback.onFailed(1, "Can't get title bar.");
                    }
                } else {
                    callback.onFailed(1, "Can't get current page.");
                }
            }
        }, true);
    }

    /**
     * hideHomeButton: the title bar (TitleBarView) shows no home button, so there is none to hide
     * and the call succeeds.
     */
    @Override
    public void register(@NotNull final TaskCallback2 callback) {
        // Succeeds at once on the calling thread, with no UI-thread post.
        callback.onSuccess();
    }
}
