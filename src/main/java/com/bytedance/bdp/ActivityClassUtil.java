/*
 * Reads an activity's manifest entry through the package manager to tell whether the activity runs
 * under a task affinity of its own.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tt.miniapphost.AppbrandContext;

/**
 * What the manifest says of the runtime's activities.
 */
public final class ActivityClassUtil {
    private ActivityClassUtil() {
    }

    /** The activity runs in a task of its own (a task affinity other than the app's). */
    public static boolean isSeparateTaskActivity(Class<? extends Activity> activityClass) {
        Context context = AppbrandContext.getInst().getApplicationContext();
        if (context == null) {
            return false;
        }
        // A class not declared in the manifest throws NameNotFoundException, and a null
        // application context stops earlier. Both cases answer false, as does an activity whose
        // affinity equals the package name.
        try {
            ActivityInfo info = context.getPackageManager().getActivityInfo(new ComponentName(context, activityClass), 0);
            return info.taskAffinity != null && !TextUtils.equals(info.taskAffinity, context.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
