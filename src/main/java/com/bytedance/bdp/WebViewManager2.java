/*
 * Opens pages in full-size web views laid over the current activity's content and tracks each one
 * by an integer id until it is closed. loadModalWebView builds and shows a view inside a posted
 * Runnable, stores it in webViews and reports the outcome through LoadCallback exactly once.
 * removeWebView and updateVisibility take a view out of the map at once, then detach and destroy
 * it later in a posted Runnable. The map is concurrent and id allocation holds the instance lock,
 * so these methods may be called from different threads.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.tt.miniapphost.AppbrandContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The modal web views a mini app opens over its pages (openModalWebView): each one covers the
 * current host activity, has an id of its own and stays until it is closed.
 */
public class WebViewManager2 {

    /** Told once whether the page of a modal web view loaded. */
    public interface LoadCallback {
        void onLoaded(boolean status, int errCode, @Nullable String errMsg, int resultViewId);
    }

    /** Told whether the web view a close named was open. */
    public interface VisibilityCallback {
        void onResult(boolean isSuccess);
    }

    /**
     * Single shared instance, so every caller sees the same map of open web views and the same id
     * counter.
     */
    private static final WebViewManager2 INSTANCE = new WebViewManager2();

    /**
     * Open web views keyed by id. An entry is added before its view is attached and removed before
     * its view is destroyed, so containsWebView turns false as soon as a close starts.
     */
    private final Map<Integer, WebView> webViews = new ConcurrentHashMap<>();

    /**
     * Starts at 1 and is only ever incremented, so -1, the id a failed early load reports, never
     * names a real view.
     */
    private int nextId = 1;

    public static WebViewManager2 getInstance() {
        return INSTANCE;
    }

    public boolean containsWebView(int id) {
        return webViews.containsKey(id);
    }

    /**
     * Opens url in a new web view over the current activity. Without an activity or a url the
     * load fails at once (errCode 1001).
     */
    public void loadModalWebView(@Nullable final String url, final LoadCallback callback) {
        // The activity check, the WebView creation and the attach all run inside the posted
        // Runnable, so the early 1001 failure is reported from that thread as well.
        ThreadUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity activity = AppbrandContext.getInstance().getCurrentActivity();
                // An empty url counts as missing. For example, url "" gives onLoaded(false, 1001,
                // ..., -1) and no id is taken.
                if (activity == null || url == null || url.isEmpty()) {
                    callback.onLoaded(false, 1001, "no activity or url", -1);
                    return;
                }
                final int id;
                // nextId is a plain int. The lock keeps the read-and-increment atomic when loads
                // are started from more than one thread.
                synchronized (WebViewManager2.this) {
                    id = nextId++;
                }
                WebView webView = new WebView(activity);
                webView.setWebViewClient(new WebViewClient() {
                    // A WebViewClient can see onPageFinished after an error and again on later
                    // navigations. This flag lets only the first outcome reach the callback; for
                    // example, an error followed by finished reports the error only.
                    private boolean answered;

                    @Override
                    public void onPageFinished(WebView view, String finishedUrl) {
                        if (!answered) {
                            answered = true;
                            callback.onLoaded(true, 0, null, id);
                        }
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        // Errors from subresources such as images or scripts are ignored. Only a
                        // failed main document ends the load as a failure, carrying the WebView's
                        // own error code and description.
                        if (!answered && request.isForMainFrame()) {
                            answered = true;
                            callback.onLoaded(false, error.getErrorCode(), String.valueOf(error.getDescription()), id);
                        }
                    }
                });
                // The view is registered before loadUrl, so the id handed to the callback already
                // answers true in containsWebView and can be closed.
                webViews.put(id, webView);
                // android.R.id.content is the activity's content frame. Adding the view last with
                // MATCH_PARENT in both directions puts it on top of everything already shown
                // there.
                ViewGroup content = activity.findViewById(android.R.id.content);
                content.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                webView.loadUrl(url);
            }
        });
    }

    /** Takes the web view off the screen and forgets it. */
    public void removeWebView(final int id) {
        // The view is removed from the map on the calling thread, so a second close of the same id
        // finds nothing and returns without posting again.
        final WebView webView = webViews.remove(id);
        if (webView == null) {
            return;
        }
        ThreadUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The view may already have no parent. In that case only destroy runs.
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.destroy();
            }
        });
    }

    /**
     * Closes the modal web view id (success tells whether the page closed it on success; the view
     * goes either way); the callback hears whether id was open.
     */
    public void updateVisibility(@Nullable Integer id, boolean success, VisibilityCallback callback) {
        // A null id, or one that is already closed, is answered with false and touches no view.
        if (id == null || !webViews.containsKey(id)) {
            callback.onResult(false);
            return;
        }
        // removeWebView only posts the detach, so the callback hears true before the view has
        // actually left the screen.
        removeWebView(id);
        callback.onResult(true);
    }
}
