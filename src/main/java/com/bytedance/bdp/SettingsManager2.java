/*
 * Drives settings refreshes through SettingsManager3, which the private constructor initializes
 * when the singleton is first used. Every entry point goes through requestSettings, which posts a
 * SettingsSyncTask. That task loads settings when forced or when the last recorded request is over
 * an hour old, then registers a one-shot listener that runs the caller's Completion. Those
 * completions chain further work, such as a bundle update check or a refresh of the primary host
 * service.
 */
package com.bytedance.bdp;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.tt.miniapp.offlinezip.OfflineZipManager;
import com.tt.miniapp.storage.AppbrandPreferences;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.PrimaryServiceImpl;
import com.tt.miniapphost.HostServices;

public class SettingsManager2 {
    /**
     * Runs once, from InstanceHolder's static initializer, so SettingsManager3 is configured
     * before any request can be made.
     */
    private SettingsManager2() {
        SettingsManager3.initialize(new SettingsConfigFactory().create());
    }

    public static SettingsManager2 getInstance() {
        return InstanceHolder.instance;
    }

    public void refreshSettings() {
        // Unforced and with an empty completion, so settings load only if the last request is more
        // than an hour old.
        InstanceHolder.instance.requestSettings(new Completion() {
            @Override
            public void onComplete() {

            }
        }, false);
    }

    public void updateSettingsIfChanged(final int needUpdateSettings) {
        ThreadUtils2.execute(new Releasable() {

            @Override
            public void release() {
                SharedPreferences sp = AppbrandPreferences.getPreferences(AppbrandContext.getInstance().getApplication(), "settings_config");
                // The flag lives in the "settings_config" preferences and a request happens only
                // when the value changes: with 0 stored, an argument of 1 stores 1 and forces a
                // load, while a second call with 1 does nothing.
                int lastNeedUpdateSettings = sp.getInt("is_need_update_settings", 0);
                if (lastNeedUpdateSettings != needUpdateSettings) {
                    sp.edit().putInt("is_need_update_settings", needUpdateSettings).apply();
                    InstanceHolder.instance.requestSettings(new Completion() {
                        @Override
                        public void onComplete() {
                            PrimaryServiceImpl appbrand2 = (PrimaryServiceImpl) HostServices.getPrimaryService();
                            Application application = AppbrandContext.getInstance().getApplication();
                            appbrand2.refresh(application);
                        }
                    }, true);
                }
            }
        }, ThreadPools.defaultScheduler(), true);
    }

    public void requestSettings(@Nullable Completion settingCompletion, boolean forceUpdate) {
        ThreadUtils2.execute(new SettingsSyncTask(this, forceUpdate, settingCompletion), ThreadPools.defaultScheduler(), true);
    }

    public void requestUpdate(BaseBundleManager.UpdateCallback checkUpdateCallback) {
        // Not forced; once the listener fires, UpdateTask starts a bundle update check whose
        // result is passed to the given callback.
        InstanceHolder.instance.requestSettings(new UpdateTask(this, checkUpdateCallback), false);
    }

    public void resetOfflineState() {
        InstanceHolder.instance.requestSettings(new Completion() {
            @Override
            public void onComplete() {
                // Runs after a forced load: the offline zip is updated with a null argument, and
                // then the primary service refreshes.
                OfflineZipManager.INSTANCE.updateOfflineZip(AppbrandContext.getInstance().getApplication(), null);
                PrimaryServiceImpl appbrand2 = (PrimaryServiceImpl) HostServices.getPrimaryService();
                Application application = AppbrandContext.getInstance().getApplication();
                appbrand2.refresh(application);
            }
        }, true);
    }

    private static class InstanceHolder {
        private static SettingsManager2 instance = new SettingsManager2();
    }

    static class UpdateTask implements Completion {
        final BaseBundleManager.UpdateCallback callback;

        UpdateTask(SettingsManager2 manager, BaseBundleManager.UpdateCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onComplete() {
            BaseBundleManager.getInstance().checkUpdate(AppbrandContext.getInstance().getApplication(), new UpdateCallbackWrapper(this));
        }
    }

    static class UpdateCallbackWrapper implements BaseBundleManager.UpdateCallback {
        final UpdateTask updateTask;

        UpdateCallbackWrapper(UpdateTask task) {
            updateTask = task;
        }

        @Override
        public void onResult() {
            updateTask.callback.onResult();
        }
    }

    static class SettingsSyncTask implements Releasable {
        final boolean force;
        final Completion callback;

        SettingsSyncTask(SettingsManager2 manager, boolean force, Completion completion) {
            this.force = force;
            callback = completion;
        }

        @Override
        public void release() {
            SharedPreferences sharedPreferences = AppbrandPreferences.getPreferences(AppbrandContext.getInstance().getApplication(), "settings_config");
            if (sharedPreferences != null) {
                boolean shouldSync = force;
                if (!shouldSync) {
                    // 3600000 ms is one hour, so with the last request at time t a load starts at
                    // t + 3600001 but not at t + 3600000.
                    shouldSync = (System.currentTimeMillis() - sharedPreferences.getLong("LAST_REQUEST_TIME_KEY", 0L) > 3600000L);
                }
                if (shouldSync) {
                    // The time is saved before loading, so another unforced request within the
                    // hour skips loading even if this load has not finished.
                    sharedPreferences.edit().putLong("LAST_REQUEST_TIME_KEY", System.currentTimeMillis()).apply();
                    SettingsManager3.loadSettings();
                }
            }
            // Registered whether or not a load was started, and even when the preferences are
            // null, so the caller's completion waits only on the next listener notification.
            SettingsManager3.addListener(new CompletionCallback(this));
        }
    }

    static class CompletionCallback implements Completion {
        final SettingsSyncTask settingsSyncTask;

        CompletionCallback(SettingsSyncTask task) {
            settingsSyncTask = task;
        }

        @Override
        public void onComplete() {
            if (settingsSyncTask.callback != null) {
                settingsSyncTask.callback.onComplete();
            }
            // Removing itself after the first call makes each registration one-shot.
            SettingsManager3.removeListener(this);
        }
    }
}
