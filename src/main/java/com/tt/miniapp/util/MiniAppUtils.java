/*
 * Helpers for the running app's activity. openSchema sends mini app schemas to the platform's
 * AppServiceFactory and other schemas to the system as ACTION_VIEW. It can then finish the
 * activity. The other helpers hide the keyboard before a jump, leave by moving the task back or
 * removing it from recents, and set immersive bars.
 */
package com.tt.miniapp.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bytedance.bdp.AppServiceFactory;
import com.bytedance.bdp.ExtraParams;
import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity;
import com.bytedance.bdp.g3.registry.PluginManager;


import java.util.List;

/**
 * Helpers of the running app's activity: opening schemas, leaving and full-screen mode.
 */
public final class MiniAppUtils {
    private MiniAppUtils() {
    }

    /** How a schema is opened: its launch flag, whether the opener closes, whether the app asked. */
    public static class OpenParams {
        /**
         * Passed as the key_launch_flag extra for mini app schemas only.
         */
        public String launchFlag;
        /**
         * Read here only; the activity finishes after a successful open and is never passed on as
         * an extra.
         */
        public boolean closeAfterOpen;
        public boolean isInnerCall;
    }

    /**
     * Opens the schema: a mini app schema through the platform (with the API's arguments and the
     * launch flag as extras), any other one with the app the system picks. True when it opened.
     */
    public static boolean openSchema(Activity activity, String schema, String apiArgs, OpenParams params) {
        if (activity == null || TextUtils.isEmpty(schema)) {
            return false;
        }
        boolean opened;
        // Mini app schemas never reach the system's intent resolution; every other string is tried
        // as a view intent.
        if (MicroSchemaEntity.isValidSchema(schema)) {
            ExtraParams extras = new ExtraParams();
            if (apiArgs != null) {
                extras.put("key_api_args", apiArgs);
            }
            if (params != null) {
                extras.put("key_launch_flag", params.launchFlag);
                extras.put("key_inner_call", params.isInnerCall);
            }
            AppServiceFactory factory = PluginManager.getInstance().getService(AppServiceFactory.class);
            // Counts as opened only when the factory exists and returns a service; a missing
            // factory gives false.
            opened = factory != null && factory.createService(schema, extras, null) != null;
        } else {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(schema)));
                opened = true;
            } catch (Exception e) {
                opened = false;
            }
        }
        // The opener never finishes after a failed open, even with closeAfterOpen set.
        if (opened && params != null && params.closeAfterOpen) {
            activity.finish();
        }
        return opened;
    }

    /** Before the app jumps away: its soft keyboard closes. */
    public static void onBeforeJump(Activity activity) {
        // The activity must not be null, and with nothing focused the keyboard is left as it is.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    /** Removes the activity's task from the recent tasks. */
    public static void removeTask(Activity activity) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        // getAppTasks lists only this app's tasks, and the one whose id matches the activity's
        // task is removed.
        List<ActivityManager.AppTask> tasks = manager.getAppTasks();
        for (ActivityManager.AppTask task : tasks) {
            if (task.getTaskInfo().id == activity.getTaskId()) {
                task.finishAndRemoveTask();
            }
        }
    }

    /** Leaving by the home button: the task goes to the back, or away from the recent tasks. */
    public static void handleHomeExit(Activity activity, boolean needRemoveFromRecentTask) {
        // Either way the activity stays alive; removing the task also takes it off recents.
        if (needRemoveFromRecentTask) {
            removeTask(activity);
        } else {
            activity.moveTaskToBack(true);
        }
    }

    /** Full screen: the system bars hide and come back on a swipe. */
    public static void applyImmersiveMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The same flags BitmapDecoder applies in hideSystemUi.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
