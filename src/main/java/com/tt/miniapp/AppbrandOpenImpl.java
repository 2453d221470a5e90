package com.tt.miniapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.ProcessLauncher;
import com.bytedance.bdp.ThreadUtils;
import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.entity.AppInfoEntity;

import java.util.Map;

/**
 * Opens an app by its schema: reads the app's info from the schema, makes it the running app and
 * starts the host activity that shows it. Games run in {@link MiniGameHostActivity}; the runtime
 * holds no host for mini apps, so those are refused.
 */
public class AppbrandOpenImpl {
    private static final String TAG = "tma_AppbrandOpenImpl";

    /** False when the schema names no app this runtime can show. */
    public boolean openAppbrand(@Nullable String schema, @Nullable Bundle extras) {
        MicroSchemaEntity entity = MicroSchemaEntity.parse(schema);
        if (entity == null || TextUtils.isEmpty(entity.getAppId())) {
            AppBrandLogger.e(TAG, "openAppbrand: bad schema", schema);
            return false;
        }
        final AppInfoEntity appInfo = toAppInfo(entity);
        if (!appInfo.isGame()) {
            AppBrandLogger.e(TAG, "openAppbrand: no host for mini apps", appInfo.appId);
            return false;
        }
        Context context = AppbrandContext.getInst().getCurrentContext();
        if (context == null) {
            AppBrandLogger.e(TAG, "openAppbrand: not initialised");
            return false;
        }
        final Bundle bundle = extras != null ? new Bundle(extras) : new Bundle();
        if (!bundle.containsKey("entrance_click_timestamp")) {
            bundle.putLong("entrance_click_timestamp", SystemClock.uptimeMillis());
        }
        final ProcessLauncher.ProcessInfo processInfo = new ProcessLauncher.ProcessInfo(
                Application.getProcessName(), MiniGameHostActivity.class);
        AppbrandApplicationImpl.getInst().setSchema(schema);
        ThreadUtils.runOnUiThread(new OpenMiniAppTask(this, context, Uri.parse(schema), () -> processInfo, appInfo, bundle));
        return true;
    }

    /** Makes the app the running one and starts the activity its launch runs in. */
    void openMiniAppActivity(@NonNull Context context, @NonNull Uri uri, @NonNull ProcessLauncher.LaunchCallback launchCallback,
            @NonNull AppInfoEntity appInfo, @NonNull Bundle bundle) {
        AppbrandApplicationImpl.getInst().setAppInfo(appInfo);
        Intent intent = new Intent(context, launchCallback.getProcessInfo().activityClass);
        intent.putExtra("microapp_url", uri.toString());
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @NonNull
    private static AppInfoEntity toAppInfo(@NonNull MicroSchemaEntity entity) {
        AppInfoEntity appInfo = new AppInfoEntity();
        appInfo.appId = entity.getAppId();
        appInfo.startPage = entity.getStartPage();
        appInfo.scene = entity.getScene();
        appInfo.launchFrom = entity.getLaunchFrom();
        appInfo.versionType = entity.getVersionType().name().toLowerCase(java.util.Locale.ROOT);
        appInfo.techType = entity.getTechType();
        Map<String, Object> log = entity.getLogMap();
        if (log != null && log.get("location") != null) {
            appInfo.location = String.valueOf(log.get("location"));
        }
        Map<String, Object> query = entity.getQuery();
        if (query != null) {
            appInfo.query = new org.json.JSONObject(query).toString();
        }
        boolean game = entity.getHost() == MicroSchemaEntity.Host.MICROGAME || "2".equals(entity.getTechType());
        appInfo.setType(game ? AppInfoEntity.TYPE_GAME : AppInfoEntity.TYPE_APP);
        appInfo.launchTime = System.currentTimeMillis();
        return appInfo;
    }
}
