/*
 * checkPreloadList turns the host's PreloadInfo list into PreloadItems and passes them to
 * preloadApps, which puts one task per item on the scheduler. Each task, in preload, fetches the
 * current meta, records the task for the launch cache and starts the package download on that same
 * scheduler. Nothing is returned: the listener hears only about unusable input, and download
 * outcomes go to the log.
 */
package com.tt.miniapp.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.AppConfig;
import com.bytedance.bdp.Message2;
import com.bytedance.bdp.PreloadRequester;
import com.bytedance.bdp.PreloadTask;
import com.bytedance.bdp.Scheduler;
import com.bytedance.bdp.StreamDownloadInstallListener;
import com.bytedance.bdp.ThreadPools;
import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity;
import com.tt.miniapp.launchcache.PreloadEnhanceManager;
import com.tt.miniapp.launchcache.meta.AppInfoMeta;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.appbase.listener.MiniAppPreloadListCheckListener;
import com.tt.miniapphost.entity.AppInfoEntity;
import com.tt.miniapphost.entity.PreloadInfo;
import com.tt.miniapphost.entity.PreloadItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Preloads apps the host names before they are opened: fetches each app's meta and downloads
 * its main package into the launch cache, and remembers the preload for later runs.
 */
public final class PreloadManager2 {
    private static final String TAG = "PreloadManager2";

    private PreloadManager2() {
    }

    /** The host's list (schema and tech type each); tells the listener when it is unusable. */
    public static void checkPreloadList(@Nullable List<PreloadInfo> preloadInfos, @Nullable Map<String, String> eventParams,
            @Nullable MiniAppPreloadListCheckListener listener, @Nullable Scheduler scheduler) {
        // Null and empty lists are both reported once, and nothing is scheduled.
        if (preloadInfos == null || preloadInfos.isEmpty()) {
            if (listener != null) {
                listener.onPreloadMiniAppListInvalid("preload list is empty");
            }
            return;
        }
        List<PreloadItem> items = new ArrayList<>();
        for (PreloadInfo info : preloadInfos) {
            MicroSchemaEntity schema = MicroSchemaEntity.parse(info.getSchema());
            // A bad entry is reported and skipped while the rest are still preloaded, so the
            // listener can be called several times for one list.
            if (schema == null || TextUtils.isEmpty(schema.getAppId())) {
                if (listener != null) {
                    listener.onPreloadMiniAppListInvalid("invalid schema: " + info.getSchema());
                }
                continue;
            }
            PreloadItem item = new PreloadItem();
            item.setAppId(schema.getAppId());
            item.setSchema(info.getSchema());
            item.setAppType(info.getTechType());
            items.add(item);
        }
        // eventParams go on as the origins, so their "launch_from" and "location" values label
        // each preload.
        preloadApps(items, eventParams, listener, scheduler);
    }

    /** Preloads each app; {@code origins} says where the preload came from (launch_from, location). */
    public static void preloadApps(@NonNull List<PreloadItem> items, @Nullable Map<String, String> origins,
            @Nullable MiniAppPreloadListCheckListener listener, @Nullable Scheduler scheduler) {
        final Context context = AppbrandContext.getInst().getApplicationContext();
        // Without an application context nothing is scheduled, and the listener is not told.
        if (context == null) {
            AppBrandLogger.e(TAG, "preloadApps before init");
            return;
        }
        // The same scheduler runs both the per-item tasks and the downloads they start; with none
        // given, the long-I/O pool is used.
        final Scheduler worker = scheduler != null ? scheduler : ThreadPools.longIO();
        for (final PreloadItem item : items) {
            // Each item gets its own task, so one app failing does not stop the others.
            worker.execute(() -> preload(context, item, origins, worker));
        }
    }

    private static void preload(@NonNull Context context, @NonNull PreloadItem item, @Nullable Map<String, String> origins,
            @NonNull Scheduler worker) {
        // This blocking meta request is why preload runs on the worker; the current version type
        // is always the one asked for.
        AppInfoEntity appInfo = AppInfoMeta.requestAppInfo(item.getAppId(), AppInfoEntity.VERSION_TYPE_CURRENT);
        AppConfig config = appInfo != null ? appInfo.getAppInfo() : null;
        // No meta, or meta without package configs, ends the task with only a log line.
        if (config == null || config.getPackageConfigs() == null) {
            AppBrandLogger.e(TAG, "no packages to preload", item.getAppId());
            return;
        }
        // With origins given, both fields are replaced even when a key is absent, so origins
        // holding only launch_from set location to null.
        if (origins != null) {
            appInfo.launchFrom = origins.get("launch_from");
            appInfo.location = origins.get("location");
        }
        // The schema is parsed again from the item. If that gives null, the package still
        // downloads but no task is recorded for later runs.
        MicroSchemaEntity schema = MicroSchemaEntity.parse(item.getSchema());
        if (schema != null) {
            appInfo.setMicroSchemaEntity(schema);
            PreloadEnhanceManager.INSTANCE.recordPreloadTask(context,
                    new PreloadTask(item.getAppId(), item.getAppType(), schema, item.getDownloadPriority(), appInfo));
        }
        // worker::execute is passed as the executor, so the download steps also run on the
        // caller's scheduler.
        new PreloadRequester(context, appInfo).requestPreload(worker::execute, new StreamDownloadInstallListener() {
            @Override
            public void onFail(@NonNull Message2 errCode, @NonNull String errMsg) {
                AppBrandLogger.e(TAG, "preload failed", item.getAppId(), errCode.getCode(), errMsg);
            }

            @Override
            public void onInstallSuccess(int numerator, int denominator) {
                AppBrandLogger.i(TAG, "preloaded", item.getAppId(), numerator, denominator);
            }
        });
    }
}
