/*
 * Holds process-wide state in one instance. init stores the Application and host callback under
 * the instance's lock. Its lifecycle callbacks point currentActivity at the latest created or
 * resumed activity and clear it when that activity is destroyed. The other getters derive from
 * this state, falling back to the Application where no activity is held. App info and config are
 * read again from the runtime and platform singletons on every call.
 */
package com.tt.miniapphost;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.bdp.bdpplatform.AppbrandManager;
import com.bytedance.bdp.bdpplatform.HostConfig;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapphost.entity.AppInfoEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;

/**
 * The runtime's view of the host: the host's Application, the activity in front, the host's
 * configuration (AppbrandManager) and the app running now (AppbrandApplicationImpl). init, run
 * once when the SDK starts, records the Application and starts following its activities.
 */
public final class AppbrandContext {
    /** The main thread. */
    @NotNull
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final AppbrandContext INSTANCE = new AppbrandContext();

    @Nullable
    private Application application;
    /**
     * Weak, so a finished activity can still be collected. It starts empty, so getCurrentActivity
     * is null until some activity is created or resumed.
     */
    @NotNull
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    private AppbrandContext() {
    }

    @NotNull
    public static AppbrandContext getInst() {
        return INSTANCE;
    }

    /**
     * Same instance as getInst.
     */
    @NotNull
    public static AppbrandContext getInstance() {
        return INSTANCE;
    }

    /** Records the host's Application and follows which of its activities is in front. */
    public static void init(@NotNull Application application, @NotNull HostCallback callback) {
        synchronized (INSTANCE) {
            // A second init with the same Application returns at once, so callbacks are registered
            // only once for it. A different Application replaces the stored one and registers
            // callbacks again.
            if (INSTANCE.application == application) {
                return;
            }
            INSTANCE.application = application;
            INSTANCE.hostCallback = callback;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Set on create as well as on resume, so an activity still being built already
                // counts as current.
                INSTANCE.currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(@NotNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NotNull Activity activity) {
                INSTANCE.currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(@NotNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NotNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NotNull Activity activity) {
                // Cleared only when the destroyed activity is the one held. After B resumes over
                // A, destroying A leaves B current.
                if (INSTANCE.currentActivity.get() == activity) {
                    INSTANCE.currentActivity = new WeakReference<>(null);
                }
            }
        });
    }

    /** The host's Application; null before init. */
    public Application getApplication() {
        return application;
    }

    public Application getApplicationContext() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    /** The runtime's host activity in front, null when none is. */
    public MiniappHostBase getCurrentActivity() {
        Activity activity = currentActivity.get();
        // A foreground activity that is not a MiniappHostBase also gives null.
        return activity instanceof MiniappHostBase ? (MiniappHostBase) activity : null;
    }

    /** The activity in front, else the Application. */
    public Context getCurrentContext() {
        Activity activity = currentActivity.get();
        // Null only before init with no activity held.
        return activity != null ? activity : application;
    }

    public Context getHostContext() {
        return getCurrentContext();
    }

    /** The host's configuration. */
    public HostConfig getConfig() {
        return AppbrandManager.getInstance().getConfig();
    }

    /** A debug build of the host. */
    public boolean isInternalBuild() {
        HostConfig config = getConfig();
        // A null config counts as not debug.
        return config != null && config.isDebug();
    }

    /** The app running now. */
    public AppInfoEntity getAppInfo() {
        return AppbrandApplicationImpl.getInst().getAppInfo();
    }

    public String getAppId() {
        AppInfoEntity appInfo = getAppInfo();
        // Null when no app info is loaded; isGame likewise gives false.
        return appInfo != null ? appInfo.appId : null;
    }

    public boolean isGame() {
        AppInfoEntity appInfo = getAppInfo();
        return appInfo != null && appInfo.isGame();
    }

    @Nullable
    private volatile com.tt.miniapphost.entity.InitParamsEntity initParams;

    /** What the host told of itself (ids, name, host variables); made from the host's depend on first use. */
    public com.tt.miniapphost.entity.InitParamsEntity getInitParams() {
        // Double-checked creation. The volatile field lets the unlocked check see a fully built
        // object, and the second check under the lock keeps two threads from both creating one.
        if (initParams == null) {
            synchronized (this) {
                if (initParams == null) {
                    initParams = new com.bytedance.bdp.EssentialHostDepend().createInitParams();
                }
            }
        }
        return initParams;
    }

    /** Whether the host's secondary schemas (favorites, results) are used; this host registers one set. */
    public boolean useSecondarySchema() {
        return false;
    }

    /** The host's launch params (aid, name, channel, versions), null before the host gave them. */
    @Nullable
    public com.bytedance.bdp.AppConfig2 getHostInfo() {
        com.bytedance.bdp.MiniAppInfoProvider2 provider =
                com.bytedance.bdp.g3.registry.PluginManager.getInstance().getService(com.bytedance.bdp.MiniAppInfoProvider2.class);
        // Null when no provider service is registered or its launch params are of another type.
        Object params = provider != null ? provider.getLaunchParams() : null;
        return params instanceof com.bytedance.bdp.AppConfig2 ? (com.bytedance.bdp.AppConfig2) params : null;
    }

    /** Whether the host process answers calls of this type (one of its cross-process handlers has it). */
    public boolean isHostMethodSupported(String method) {
        // The handler list is built anew on each call and compared by exact type string, so an
        // empty list gives false.
        for (com.bytedance.bdp.CrossProcessHandler handler : new com.bytedance.bdp.SyncHostDataProvider().createSyncHostDataHandlerList()) {
            if (handler.getType().equals(method)) {
                return true;
            }
        }
        return false;
    }

    /** What the host handed at init. */
    @Nullable
    private HostCallback hostCallback;

    /** The factory of the host's own API tasks, when the host's callback provides APIs; else null. */
    @Nullable
    public com.bytedance.bdp.ApiProvider.ApiFactory getApiFactory() {
        // Null before init, or when the callback handed at init is not an API provider.
        return hostCallback instanceof com.bytedance.bdp.ApiProvider ? ((com.bytedance.bdp.ApiProvider) hostCallback).getFactory() : null;
    }
}
