/*
 * Keeps the pages' renders by web view id in insertion order. Events and callback answers go to
 * the render with the given id, and are dropped silently when none is registered. The map and the
 * current render are guarded by the manager's lock. The feedback listener is a volatile field read
 * once per log line, so registering or clearing it needs no lock.
 */
package com.tt.miniapp;

import android.app.Activity;

import com.tt.frontendapiinterface.WebViewHandle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The web views (renders) of the running app's pages, by id. The render added last is the
 * current one. Events and callback results for a page go to its render; a log line of any page
 * goes to the feedback listener, when one is registered.
 */
public class WebViewManager {
    /** What a page's bridge handlers use of its web view. */
    public interface WebBridgeConfig {
        int getWebViewId();

        @Nullable
        Activity getCurrentActivity();

        void showNavigationBar();

        void setNavigationBarLoading(boolean loading);
    }

    /** A page's web view. */
    public interface Render extends WebBridgeConfig, WebViewHandle {
        /** Sends an event with its data to the page's script. */
        void publish(@NotNull String event, @Nullable String data);

        /** Answers the page's call callbackId. */
        void invokeHandler(int callbackId, @Nullable String result);

        /** The native views placed over the page. */
        com.tt.miniapp.component.nativeview.NativeViewManager getNativeViewManager();
    }

    /** Receives the log lines of the pages. */
    public interface FeedbackListener {
        void onLog(int type, String tag, String message);
    }

    private final Map<Integer, Render> renders = new LinkedHashMap<>();
    @Nullable
    private Render currentRender;
    @Nullable
    private volatile FeedbackListener feedbackListener;

    public synchronized void addRender(@NotNull Render render) {
        // A render whose id is already present replaces the old entry, and in every case the newly
        // added render becomes current.
        renders.put(render.getWebViewId(), render);
        currentRender = render;
    }

    /**
     * Null until the first render is added; nothing in this class ever clears it.
     */
    public synchronized Render getCurrentIRender() {
        return currentRender;
    }

    @Nullable
    private synchronized Render getRender(int webViewId) {
        return renders.get(webViewId);
    }

    /** Sends an event to the page of webViewId; nothing happens when no such page is open. */
    public void publish(int webViewId, @NotNull String event, @Nullable String data) {
        // Only the lookup holds the lock; the render's own call runs outside it, so a slow render
        // does not block other lookups.
        Render render = getRender(webViewId);
        if (render != null) {
            render.publish(event, data);
        }
    }

    /** Answers call callbackId of the page of webViewId. */
    public void invokeHandler(int webViewId, int callbackId, @Nullable String result) {
        Render render = getRender(webViewId);
        if (render != null) {
            render.invokeHandler(callbackId, result);
        }
    }

    public void registerFeedback(@Nullable FeedbackListener listener) {
        feedbackListener = listener;
    }

    public void unRegisterFeedback() {
        feedbackListener = null;
    }

    /** A page's log line, for the feedback listener. */
    public void onFeedbackLog(int type, String tag, String message) {
        // The listener is read into a local once, so clearing it from another thread between the
        // check and the call can never produce a null call.
        FeedbackListener listener = feedbackListener;
        if (listener != null) {
            listener.onLog(type, tag, message);
        }
    }
}
