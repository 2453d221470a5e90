/*
 * One process-wide object, reached through getInst or getInstance, that the runtime fills as an
 * app launches. Setters store the app info, context, config and schema in volatile fields that any
 * thread can read. getService looks up or creates a ServiceBase under the service manager's lock,
 * so all callers share one instance per class. onShow and onHide fan out to the registered
 * LifecycleListeners; the first of these, added in the instance initializer, keeps AppStatus and
 * ExitState in step.
 */
package com.tt.miniapp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.bdp.AppContextImpl;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.entity.AppInfoEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The mini app or game running in this process: its app info and context (set by the launch),
 * its services (ServiceBase subclasses, made on first use), the web views of its pages, and the
 * listeners told when it comes to the front (onShow) or leaves it (onHide).
 */
public class AppbrandApplicationImpl {
    /** Told when the app comes to the front or leaves it. */
    public abstract static class LifecycleListener {
        /**
         * Both methods default to doing nothing, so a listener overrides only the event it needs.
         */
        public void onShow() {
        }

        public void onHide() {
        }
    }

    private static final AppbrandApplicationImpl INSTANCE = new AppbrandApplicationImpl();

    @NotNull
    private final ServiceManager serviceManager = new ServiceManager(this);
    @NotNull
    private final WebViewManager webViewManager = new WebViewManager();
    @NotNull
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so a listener may register or unregister others, or itself, during onShow or
     * onHide without breaking the loop. Such a change takes effect only on the next round.
     */
    @NotNull
    private final List<LifecycleListener> lifecycleListeners = new CopyOnWriteArrayList<>();
    /**
     * Launch state is volatile, so a value set on one thread is seen on others without a lock.
     * Each field is null until its setter runs.
     */
    @Nullable
    private volatile AppInfoEntity appInfo;
    @Nullable
    private volatile AppContextImpl miniAppContext;
    @Nullable
    private volatile String schema;
    private volatile boolean jumpingOut;

    private AppbrandApplicationImpl() {
    }

    @NotNull
    public static AppbrandApplicationImpl getInst() {
        return INSTANCE;
    }

    @NotNull
    public static AppbrandApplicationImpl getInstance() {
        return INSTANCE;
    }

    /** The page the app shows in (its host activity); null when none is in front. */
    @Nullable
    public com.tt.miniapphost.MiniappHostBase getActivityLife() {
        // Reads straight from AppbrandContext, so it follows whichever activity is in front rather
        // than anything stored here.
        return AppbrandContext.getInst().getCurrentActivity();
    }

    /** The running app's info, null before a launch set it. */
    public AppInfoEntity getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(@Nullable AppInfoEntity appInfo) {
        this.appInfo = appInfo;
    }

    /** The running app's context, null before a launch set it. */
    public AppContextImpl getMiniAppContext() {
        return miniAppContext;
    }

    /**
     * Returns the same field as getMiniAppContext.
     */
    public AppContextImpl getAppContext() {
        return miniAppContext;
    }

    public void setMiniAppContext(@Nullable AppContextImpl miniAppContext) {
        this.miniAppContext = miniAppContext;
    }

    /** The schema the app was opened by. */
    public String getSchema() {
        return schema;
    }

    public void setSchema(@Nullable String schema) {
        this.schema = schema;
    }

    /** Whether the app is leaving for another app or page of the host. */
    public boolean isJumpingOut() {
        return jumpingOut;
    }

    public void setJumpingOut(boolean jumpingOut) {
        this.jumpingOut = jumpingOut;
    }

    /** The app's service of the class, made on first use. */
    public <T extends ServiceBase> T getService(@NotNull Class<T> cls) {
        // The lookup and the creation happen under one lock, so two threads asking for the same
        // class at once get one service, not two.
        synchronized (serviceManager) {
            T service = serviceManager.getService(cls);
            return service != null ? service : serviceManager.createService(cls);
        }
    }

    @NotNull
    public ServiceManager getServiceManager() {
        return serviceManager;
    }

    @NotNull
    public WebViewManager getWebViewManager() {
        return webViewManager;
    }

    @NotNull
    public Handler getMainHandler() {
        return mainHandler;
    }

    /** The host activity in front, else the host's Application. */
    public Context getCurrentContext() {
        return AppbrandContext.getInst().getCurrentContext();
    }

    public void registerLifecycleListener(@NotNull LifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    public void unregisterLifecycleListener(@NotNull LifecycleListener listener) {
        lifecycleListeners.remove(listener);
    }

    /** The app came to the front. */
    public void onShow() {
        // Runs in registration order, so the built-in listener from the instance initializer
        // updates AppStatus before any later listener runs.
        for (LifecycleListener listener : lifecycleListeners) {
            listener.onShow();
        }
    }

    /** The app left the front. */
    public void onHide() {
        for (LifecycleListener listener : lifecycleListeners) {
            listener.onHide();
        }
    }

    @Nullable
    private volatile AppConfig appConfig;

    /** The running app's own config, set by the launch once its package is read. */
    @Nullable
    public AppConfig getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(@Nullable AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    /** The bridge the running app's scripts call through. */
    @NotNull
    public com.tt.miniapp.jsbridge.JsBridge getJsBridge() {
        return getService(com.tt.miniapp.jsbridge.JsRuntimeManager.class).getJsBridge();
    }

    @Nullable
    private volatile com.tt.miniapp.manager.ForegroundManager foregroundManager;

    /** Whether the app is in front, and the listeners of that. */
    @NotNull
    public synchronized com.tt.miniapp.manager.ForegroundManager getForegroundManager() {
        // Created on the first call under the instance lock, then reused.
        if (foregroundManager == null) {
            foregroundManager = new com.tt.miniapp.manager.ForegroundManager(this);
        }
        return foregroundManager;
    }

    /** Whether the running app is active (in front). */
    public static final class AppStatus {
        /**
         * Private and without a setter, so only code inside AppbrandApplicationImpl can change it;
         * the built-in listener does.
         */
        private volatile boolean active;

        public boolean isActive() {
            return active;
        }
    }

    /** Whether the running app has exited (its host activity closed or sent back). */
    public static final class ExitState {
        private volatile boolean exited;

        public boolean isExited() {
            return exited;
        }

        /**
         * Anyone can set it, but the built-in listener resets it to false on every onShow.
         */
        public void setExited(boolean exited) {
            this.exited = exited;
        }
    }

    @NotNull
    private final AppStatus appStatus = new AppStatus();
    @NotNull
    private final ExitState exitState = new ExitState();

    {
        // Instance initializers run in textual order together with the field initializers.
        // lifecycleListeners, appStatus and exitState are declared above, so they already exist
        // when this block runs; placed before them, this block would hit null.
        registerLifecycleListener(new LifecycleListener() {
            @Override
            public void onShow() {
                appStatus.active = true;
                // Showing again means the app is running, so any earlier exit mark is cleared.
                exitState.exited = false;
            }

            @Override
            public void onHide() {
                // Hiding alone does not mark the app exited; only setExited does that.
                appStatus.active = false;
            }
        });
    }

    @NotNull
    public AppStatus getAppStatus() {
        return appStatus;
    }

    @NotNull
    public ExitState getExitState() {
        return exitState;
    }

    /** The running app's id, or null. */
    @Nullable
    public String getCurrentId() {
        // Reads the volatile field once, so the null check and the appId read see the same object
        // even if setAppInfo runs in between.
        AppInfoEntity info = appInfo;
        return info != null ? info.appId : null;
    }

    @Nullable
    private volatile String exitSource;

    /** What the user is leaving the app by (its close button, the back key). */
    public void setExitSource(@Nullable String exitSource) {
        this.exitSource = exitSource;
    }

    /** The url (path with query) of the page on top, which a share of the app opens; null when no page is open. */
    @Nullable
    public String getSharePath() {
        // No top view, no current page, or a page without url info each give null; otherwise the
        // page's url is returned, e.g. "pages/detail?id=3".
        com.tt.miniapp.page.AppbrandViewWindowBase top = getService(com.tt.miniapp.route.PageRouter.class).getViewWindowRoot().getTopView();
        com.tt.miniapp.page.AppbrandSinglePage page = top == null ? null : top.getCurrentPage();
        return page == null || page.getUrlInfo() == null ? null : page.getUrlInfo().url;
    }

    /** The address the page's web-view component shows, shared in place of the page; the pages here hold no web-view component. */
    @Nullable
    public String getShareWebViewUrl() {
        // Always null, whatever page is open.
        return null;
    }

    /** The host's configuration. */
    public com.bytedance.bdp.bdpplatform.HostConfig getHostConfig() {
        // Read from AppbrandManager on each call, not cached here.
        return com.bytedance.bdp.bdpplatform.AppbrandManager.getInstance().getConfig();
    }
}
