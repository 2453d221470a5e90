/*
 * The single static entry point builds the application-details intent for this package and starts
 * it from the given activity. It returns nothing, so callers can't tell whether the page opened.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.tt.miniapphost.AppBrandLogger;

/**
 * Opens the system settings page of this app, where the user allows it to add shortcuts to the
 * home screen.
 */
final class ShortcutSettings {
    private ShortcutSettings() {
    }

    static void open(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppBrandLogger.e("ShortcutSettings", "no settings page", e);
        }
    }
}
