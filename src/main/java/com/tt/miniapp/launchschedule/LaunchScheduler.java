/*
 * Keeps the launch's progress as an ordered state that only moves forward, plus a one-shot latch
 * that waitForViewBound blocks on until onEnvironmentReady. startLaunch marks the environment
 * ready, then on a long-IO thread fetches the meta, updates the running app's info, loads the
 * packages and dispatches the main one. InstallListener reads app-config.json once that package is
 * in and starts the app. UpdateCallback passes the later update check to the launch scheduler
 * picked for the app's kind. Only the proxy calls go back to the UI thread.
 */
package com.tt.miniapp.launchschedule;

import androidx.annotation.NonNull;

import com.bytedance.bdp.AppConfig;
import com.bytedance.bdp.Header;
import com.bytedance.bdp.LaunchScheduleConfigurator;
import com.bytedance.bdp.LoadListener;
import com.bytedance.bdp.Message2;
import com.bytedance.bdp.MetaReadyScheduler;
import com.bytedance.bdp.ResourceHandler;
import com.bytedance.bdp.ThreadPools;
import com.bytedance.bdp.ThreadUtils2;
import com.bytedance.bdp.TriggerType;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.BaseActivityProxy;
import com.tt.miniapp.ServiceBase;
import com.tt.miniapp.game.more.MoreGameManager;
import com.tt.miniapp.launchcache.AsyncUpdateManager;
import com.tt.miniapp.launchcache.meta.AppInfoMeta;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.entity.AppInfoEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Follows how far the running app's launch got: environment ready (the launch started and its
 * view is in place), JS SDK loaded, main JS loaded, first paint. Work that needs the view waits
 * for the environment.
 */
public class LaunchScheduler extends ServiceBase {
    private static final String TAG = "LaunchScheduler";

    /**
     * The values are ordered so that moveTo can compare them, and a new state must keep its place
     * in this order.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_LAUNCHING = 1;
    private static final int STATE_JS_SDK_LOADED = 2;
    private static final int STATE_MAIN_JS_LOADED = 3;
    private static final int STATE_FIRST_PAINT = 4;

    /**
     * The count is one, so the first onEnvironmentReady releases every waiter and later calls
     * change nothing.
     */
    private final CountDownLatch viewBound = new CountDownLatch(1);
    private volatile int state = STATE_IDLE;

    private LaunchScheduler(AppbrandApplicationImpl app) {
        super(app);
    }

    private synchronized void moveTo(int newState, String event) {
        AppBrandLogger.i(TAG, event);
        // The state only moves forward. After onFirstPaint (4), a late onJsSdkLoaded (2) is logged
        // but leaves the state at 4.
        if (newState > state) {
            state = newState;
        }
    }

    /** The launch has started. */
    public boolean isAtLeastLaunching() {
        return state >= STATE_LAUNCHING;
    }

    public void onEnvironmentReady() {
        moveTo(STATE_LAUNCHING, "onEnvironmentReady");
        viewBound.countDown();
    }

    /** The JS SDK of the given kind was evaluated. */
    public void onJsSdkLoaded(int type) {
        moveTo(STATE_JS_SDK_LOADED, "onJsSdkLoaded " + type);
    }

    public void onMainJsLoaded() {
        moveTo(STATE_MAIN_JS_LOADED, "onMainJsLoaded");
    }

    public void onFirstPaint() {
        moveTo(STATE_FIRST_PAINT, "onFirstPaint");
    }

    /**
     * Launches the running app in the proxy's activity, off the main thread: its meta (handed to
     * the proxy and to the app kind's launch scheduler), then its main package and the app's config
     * in it (its navigable apps make the more-games list), after which the proxy starts the app
     * and the update check runs. A meta that doesn't come or a package that doesn't load ends the
     * launch on its loading screen.
     */
    public void startLaunch(@NonNull final BaseActivityProxy proxy) {
        // Marked before the meta is fetched, so waitForViewBound callers are released even when
        // the launch stops later.
        onEnvironmentReady();
        final AppInfoEntity running = mApp.getAppInfo();
        // Games get a MetaReadyScheduler and other apps a LaunchScheduleConfigurator. The same
        // instance receives the launch and, later, the update results.
        final AbsLaunchScheduler scheduler = running.isGame() ? new MetaReadyScheduler(mApp) : new LaunchScheduleConfigurator(mApp);
        ThreadPools.longIO().execute(new Runnable() {
            @Override
            public void run() {
                // This is a blocking request, so it runs on the long-IO thread; running.appId and
                // versionType choose the app and version.
                AppInfoEntity meta = AppInfoMeta.requestAppInfo(running.appId, running.versionType);
                // The launch also stops when the meta has no value for getAppInfo, the config
                // whose package list is loaded below. Both cases only log.
                if (meta == null || meta.getAppInfo() == null) {
                    AppBrandLogger.e(TAG, "no meta", running.appId);
                    return;
                }
                // The fields are copied onto the running app's own info object instead of
                // replacing it, and the proxy receives that same object.
                running.appName = meta.appName;
                running.icon = meta.icon;
                running.version = meta.version;
                running.versionCode = meta.versionCode;
                mApp.getMiniAppContext().getAppInfo().setAppConfig(meta.getAppInfo());
                ThreadUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        proxy.onRequestAppInfoSuccess(running);
                    }
                }, true);
                List<AppConfig.PackageConfig> packages = meta.getAppInfo().getPackageConfigs();
                // The launch scheduler hears of the launch, with the package list, before any
                // package is loaded.
                scheduler.onLaunch(running, packages.toArray(new AppConfig.PackageConfig[0]));
                ResourceHandler resources = mApp.getMiniAppContext().getService(ResourceHandler.class);
                try {
                    resources.loadPackages(packages);
                } catch (ResourceHandler.FileException e) {
                    AppBrandLogger.e(TAG, "packages", e);
                    // Nothing is dispatched after this, so InstallListener never runs.
                    return;
                }
                // The main package, "__APP__", is dispatched with the same jump_single trigger as
                // the meta request, and InstallListener reacts to its result.
                resources.dispatch("__APP__", TriggerType.jump_single, new InstallListener(proxy, scheduler, resources));
            }
        });
    }

    /** The main package's load: once it is in, the app's config is read and the app starts. */
    private final class InstallListener implements LoadListener {
        private final BaseActivityProxy proxy;
        private final AbsLaunchScheduler scheduler;
        private final ResourceHandler resources;

        InstallListener(BaseActivityProxy proxy, AbsLaunchScheduler scheduler, ResourceHandler resources) {
            this.proxy = proxy;
            this.scheduler = scheduler;
            this.resources = resources;
        }

        @Override
        public void onSuccess(@NonNull AppConfig.PackageConfig packageConfig, @NonNull File pkgFile, boolean fromCache,
                String url, long spendTime) {
            // The config is read and parsed on a long-IO thread, not in the listener's callback.
            ThreadPools.longIO().execute(new Runnable() {
                @Override
                public void run() {
                    com.tt.miniapp.AppConfig config;
                    try {
                        // A missing or malformed app-config.json ends the launch: the config is
                        // not set and the app never starts.
                        config = com.tt.miniapp.AppConfig.parse(new JSONObject(new String(resources.readBytes("app-config.json"))));
                    } catch (Exception e) {
                        AppBrandLogger.e(TAG, "app-config.json", e);
                        return;
                    }
                    // The config is set before the more-games list is built and before the proxy
                    // starts the app, so both see it.
                    mApp.setAppConfig(config);
                    MoreGameManager.inst().initOnPkgInstalled(new JSONArray(config.getNavigateAppIdList()));
                    ThreadUtils2.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            proxy.onMiniAppInstalled();
                        }
                    }, true);
                    AsyncUpdateManager updates = mApp.getService(AsyncUpdateManager.class);
                    // The callback is set before the check starts, so every result of
                    // updateAsyncAppInfo reaches it.
                    updates.setUpdateCallback(new UpdateCallback(scheduler, updates));
                    updates.updateAsyncAppInfo();
                }
            });
        }

        @Override
        public void onFailed(AppConfig.PackageConfig packageConfig, boolean fromCache, String url,
                @NonNull Message2 errCode, @NonNull String errMsg) {
            // Only logged. The app is not started, so the launch stays where it was.
            AppBrandLogger.e(TAG, "main package failed", errCode.getCode(), errMsg);
        }

        @Override
        public void onStart(@NonNull AppConfig.PackageConfig packageConfig, boolean fromCache, @NonNull File pkgFile, String url) {
        }

        @Override
        public void onHeaderLoaded(@NonNull AppConfig.PackageConfig packageConfig, @NonNull Header headerInfo) {
        }

        @Override
        public void onProgress(@NonNull AppConfig.PackageConfig packageConfig, int percent, long recvBytes, long totalBytes) {
        }

        @Override
        public void onRetry(@NonNull AppConfig.PackageConfig packageConfig, @NonNull Message2 errorCode,
                @NonNull String errorStr, String failUrl, @NonNull String nextUrl) {
        }
    }

    /**
     * The update check's results, handed to the launch scheduler, which tells the app. A newer
     * version found has its package downloaded.
     */
    private static final class UpdateCallback implements AsyncUpdateManager.UpdateCallback {
        private final AbsLaunchScheduler scheduler;
        private final AsyncUpdateManager updates;

        UpdateCallback(AbsLaunchScheduler scheduler, AsyncUpdateManager updates) {
            this.scheduler = scheduler;
            this.updates = updates;
        }

        @Override
        public void onAppUpdateSuccess(@NonNull AppInfoEntity oldAppInfo, @NonNull AppInfoEntity newAppInfo) {
            // Versions are compared as strings. Example: old "1.0.0" and new "1.0.1" give true, so
            // the scheduler is told and the new package is downloaded. Equal strings, or both
            // null, give false and no download.
            boolean hasUpdate = !android.text.TextUtils.equals(oldAppInfo.version, newAppInfo.version);
            scheduler.handleAsyncUpdateVersion(hasUpdate);
            if (hasUpdate) {
                updates.updateAsyncPkg();
            }
        }

        @Override
        public void onAppUpdateFailed(@NonNull Message2 errorCode, @NonNull String errorMsg) {
            // Check failures and an invalid app are only logged, and the launch scheduler hears
            // nothing of them.
            AppBrandLogger.e(TAG, "update check failed", errorMsg);
        }

        @Override
        public void onAppInvalid(int errorCode) {
            AppBrandLogger.e(TAG, "app invalid", errorCode);
        }

        @Override
        public void onPkgUpdateSuccess() {
            // The outcome of the package download goes straight to the launch scheduler.
            scheduler.handleAsyncUpdateVersionReady();
        }

        @Override
        public void onPkgUpdateFailed(@NonNull Message2 errorCode, @NonNull String errorMsg) {
            scheduler.handleAsyncUpdateVersionFailed();
        }
    }

    /** Blocks until the environment is ready. */
    public void waitForViewBound() {
        try {
            // Returns at once after the environment is ready. An interrupt ends the wait early and
            // sets the thread's interrupt flag again, so the caller can't tell from the return
            // alone whether the environment is ready.
            viewBound.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
