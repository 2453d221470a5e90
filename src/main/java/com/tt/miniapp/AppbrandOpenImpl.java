/*
 * Checks a launch schema and starts the game it names. openAppbrand does its checks on the calling
 * thread. It then posts an OpenMiniAppTask to the UI thread with the parsed app info, a copied
 * extras bundle and a launch callback naming the current process and MiniGameHostActivity.
 * openMiniAppActivity takes those same values. It stores the app info and a new app context on the
 * AppbrandApplicationImpl singleton before it starts the activity, so the activity finds them
 * already set.
 */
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

import com.bytedance.bdp.AppContextImpl;
import com.bytedance.bdp.BdpCommonUtils;
import com.bytedance.bdp.ProcessLauncher;
import com.bytedance.bdp.ThreadUtils;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.entity.AppInfoEntity;

/**
 * Opens an app by its schema: reads the app's info from the schema, makes it the running app and
 * starts the host activity that shows it. Games run in {@link MiniGameHostActivity}; the runtime
 * holds no host for mini apps, so those are refused.
 */
public class AppbrandOpenImpl {
    private static final String TAG = "tma_AppbrandOpenImpl";

    /** False when the schema names no app this runtime can show. */
    public boolean openAppbrand(@Nullable String schema, @Nullable Bundle extras) {
        if (TextUtils.isEmpty(schema)) {
            return false;
        }
        // The schema is known to be non-empty here, since the empty case returned false above.
        final AppInfoEntity appInfo = BdpCommonUtils.parseAppInfoFromSchema(schema);
        if (!appInfo.isValid()) {
            AppBrandLogger.e(TAG, "openAppbrand: no app id", schema);
            return false;
        }
        if (!appInfo.isGame()) {
            AppBrandLogger.e(TAG, "openAppbrand: no host for mini apps", appInfo.appId);
            return false;
        }
        Context context = AppbrandContext.getInst().getCurrentContext();
        if (context == null) {
            AppBrandLogger.e(TAG, "openAppbrand: not initialised");
            return false;
        }
        // The extras are copied, so adding the timestamp leaves the caller's bundle unchanged.
        // Null extras give an empty bundle.
        final Bundle bundle = extras != null ? new Bundle(extras) : new Bundle();
        // A timestamp the caller already set is kept, so the launch is timed from the caller's
        // click. Otherwise it counts from now, on the uptime clock rather than wall-clock time.
        if (!bundle.containsKey("entrance_click_timestamp")) {
            bundle.putLong("entrance_click_timestamp", SystemClock.uptimeMillis());
        }
        // The callback always names this process and the game host activity. openMiniAppActivity
        // starts its activityClass.
        final ProcessLauncher.ProcessInfo processInfo = new ProcessLauncher.ProcessInfo(
                Application.getProcessName(), MiniGameHostActivity.class);
        // The schema is stored before the task is posted, so it is set by the time the task runs
        // on the UI thread.
        AppbrandApplicationImpl.getInst().setSchema(schema);
        // True means only that the task was posted; the activity has not started yet.
        ThreadUtils.runOnUiThread(new OpenMiniAppTask(this, context, Uri.parse(schema), () -> processInfo, appInfo, bundle));
        return true;
    }

    /** Makes the app the running one and starts the activity its launch runs in. */
    void openMiniAppActivity(@NonNull Context context, @NonNull Uri uri, @NonNull ProcessLauncher.LaunchCallback launchCallback,
            @NonNull AppInfoEntity appInfo, @NonNull Bundle bundle) {
        AppbrandApplicationImpl.getInst().setAppInfo(appInfo);
        // The context looks up the current activity on each call instead of holding one, and it
        // keeps the application context rather than the caller's.
        AppbrandApplicationImpl.getInst().setMiniAppContext(AppContextImpl.Builder.create(
                () -> AppbrandContext.getInst().getCurrentActivity(), context.getApplicationContext()).build());
        Intent intent = new Intent(context, launchCallback.getProcessInfo().activityClass);
        intent.putExtra("microapp_url", uri.toString());
        // Extras go in after microapp_url, so a microapp_url key in the bundle would replace the
        // schema's URL.
        intent.putExtras(bundle);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context
        // such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
