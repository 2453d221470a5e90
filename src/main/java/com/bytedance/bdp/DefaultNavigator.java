/*
 * Carries out the navigation a mini app asks for with plain Android calls. Every launch goes
 * through startIntent, which turns a missing activity or a refused start into false instead of an
 * exception. tryStartActivity, handleScheme and openUrl build on it, and openUrl tries its
 * fallback only after the first url failed. Permission checks and requests go through the compat
 * helpers, requestPermission always with request code 0. Login state is read from the login depend
 * in the platform's config.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bytedance.bdp.bdpplatform.AppbrandManager;
import com.bytedance.bdp.bdpplatform.g.LoginDepend;
import com.bytedance.bdp.userinfo.UserInfo2;
import com.tt.miniapphost.AppBrandLogger;

/**
 * The runtime's own way of starting pages and apps, opening schemes and urls, asking for Android
 * permissions and telling the host's login state, for hosts that give none of their own.
 */
public class DefaultNavigator implements IntentLauncher {
    private static final String TAG = "DefaultNavigator";

    @Override
    public void onRequestResult(@NonNull Activity activity, int enterAnim, int exitAnim, int result) {
        // The result value plays no part; only the two given animation ids are applied.
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    public boolean tryStartActivity(@NonNull Context context, @NonNull Intent intent) {
        return startIntent(context, intent);
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data, LegacyMarker cl) {
        // Returns false for every result, so no activity result is ever taken as handled here.
        return false;
    }

    @Override
    public boolean canOpenScheme(@NonNull Context context, String scheme) {
        // An empty scheme is refused before parsing. Otherwise the scheme counts as openable when
        // some installed activity resolves a VIEW intent for it, and nothing is started.
        return !TextUtils.isEmpty(scheme)
                && new Intent(Intent.ACTION_VIEW, Uri.parse(scheme)).resolveActivity(context.getPackageManager()) != null;
    }

    /** Opens url; when nothing opens it, opens the web page updatedUrl instead. */
    @Override
    public boolean openUrl(@NonNull Context context, @NonNull String url, @Nullable String updatedUrl) {
        if (handleScheme(context, url)) {
            return true;
        }
        // An empty or null updatedUrl means there is no fallback, so the failure of url decides
        // the answer.
        return !TextUtils.isEmpty(updatedUrl) && handleScheme(context, updatedUrl);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean checkPermission(Activity activity, String permission) {
        // A null activity or permission reads as not granted, and checkSelfPermission is never
        // reached.
        return activity != null && permission != null
                && ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean requestPermission(@NonNull Activity activity, @Nullable String permission) {
        return requestPermissionWithCode(activity, 0, permission);
    }

    @Override
    public void showDialog(@NonNull Context context, String title, String message, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public boolean isInstalled(Context context, String packageName) {
        // A null context or empty name is not installed; otherwise being installed is judged by
        // the package lookup not throwing NameNotFoundException.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean isLaunchable(@NonNull Context context, @NonNull String packageName) {
        // Being installed is not enough here: the package must also declare a launch intent, so a
        // package with no launcher activity gives false.
        return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    /** The host's user is logged in (as its login depend tells). */
    @Override
    public boolean isLoggedIn() {
        LoginDepend loginDepend = AppbrandManager.getInstance().getConfig().getLoginDepend();
        // No login depend configured, or no user info from it, both read as logged out.
        UserInfo2 userInfo = loginDepend != null ? loginDepend.getUserInfo() : null;
        return userInfo != null && userInfo.loggedIn;
    }

    @Override
    public boolean handleScheme(@Nullable Context context, String schema) {
        if (context == null || TextUtils.isEmpty(schema)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schema));
        // A context that is not an Activity has no task to start into, so the new-task flag is
        // added; from an Activity the page opens in that activity's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return startIntent(context, intent);
    }

    /** No status is kept by the runtime itself: the default answers. */
    @Override
    public boolean checkStatus(@NonNull Context context, String key, boolean defValue) {
        return defValue;
    }

    @Override
    public boolean startIntent(@NonNull Context context, @NonNull Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            AppBrandLogger.e(TAG, "startIntent", e);
            return false;
        }
    }

    @Override
    public boolean requestPermissionWithCode(Activity activity, int requestCode, String permission) {
        // Returns true once the request is handed to the system, not when it is granted; the
        // answer comes later through the activity's permission result for requestCode.
        if (activity == null || permission == null) {
            return false;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return true;
    }
}
