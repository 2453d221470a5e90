/*
 * Declares the contract for launching activities and intents, opening URLs and schemes, checking
 * and requesting permissions, showing a dialog, and querying install, launch and login state;
 * results depend on the implementing class.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IntentLauncher {

    void onRequestResult(@NonNull Activity activity, int requestCode, int resultCode, int result);

    boolean tryStartActivity(@NonNull Context context, @NonNull Intent intent);

    boolean handleActivityResult(int requestCode, int resultCode, Intent data, LegacyMarker cl);

    boolean canOpenScheme(@NonNull Context context, String scheme);

    boolean openUrl(@NonNull Context context, @NonNull String url, @Nullable String updatedUrl);

    boolean isSupported();

    boolean checkPermission(Activity activity, String permission);

    /**
     * Unlike requestPermissionWithCode, this variant takes no request code and allows a null
     * permission.
     */
    boolean requestPermission(@NonNull Activity activity, @Nullable String permission);

    void showDialog(@NonNull Context context, String title, String message, boolean cancelable);

    boolean isInstalled(Context context, String metadata);

    boolean isLaunchable(@NonNull Context context, @NonNull String packageName);

    boolean isLoggedIn();

    boolean handleScheme(@Nullable Context context, String schema);

    boolean checkStatus(@NonNull Context context, String callingPackage, boolean isUseStaticFile);

    boolean startIntent(@NonNull Context context, @NonNull Intent intent);

    boolean requestPermissionWithCode(Activity activity, int requestCode, String permission);

}
