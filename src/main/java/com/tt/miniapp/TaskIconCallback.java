/*
 * Sets the activity's recents task description from an icon decode result: a non-null Bitmap
 * yields the app name with the icon, and a null result is routed to onError, which sets a
 * name-only description.
 */
package com.tt.miniapp;

import android.app.ActivityManager;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.Callback2;
import com.tt.miniapphost.entity.AppInfoEntity;

class TaskIconCallback extends Callback2.NoSuccessCallback<Object> {

    final /*package*/ BaseActivityProxy activityProxy;
    final /*package*/ AppInfoEntity appInfo;

    /*package*/ TaskIconCallback(BaseActivityProxy activityProxy, AppInfoEntity appInfo) {
        this.activityProxy = activityProxy;
        this.appInfo = appInfo;
    }

    @Override
    public void onResult(@Nullable Object o) {
        // The Object result must be a Bitmap or null; null falls to onError so the task still
        // shows the app name.
        Bitmap bitmap = (Bitmap) o;
        if (bitmap != null) {
            ActivityManager.TaskDescription taskDescription =
                    new ActivityManager.TaskDescription(appInfo.appName, bitmap);
            this.activityProxy.activity.setTaskDescription(taskDescription);
        } else {
            onError(new NullPointerException("bitmap == null"));
        }
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        ActivityManager.TaskDescription taskDescription = new
                ActivityManager.TaskDescription(appInfo.appName);
        this.activityProxy.activity.setTaskDescription(taskDescription);
    }

}
