/*
 * Compares a class's name with the component of the package's launch intent to tell whether it is
 * the launcher activity.
 */
package com.bytedance.bdp;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tt.miniapphost.AppbrandContext;

/**
 * Facts about the app's activities.
 */
public final class ActivityStackUtil {
    private ActivityStackUtil() {
    }

    /** True when the class is the app's launcher activity. */
    public static boolean isLaunchActivity(Class<?> activityClass) {
        Context context = AppbrandContext.getInst().getApplicationContext();
        if (context == null || activityClass == null) {
            return false;
        }
        // A package with no launcher activity gets a null intent, and then every class answers
        // false.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch != null ? launch.getComponent() : null;
        return component != null && activityClass.getName().equals(component.getClassName());
    }
}
