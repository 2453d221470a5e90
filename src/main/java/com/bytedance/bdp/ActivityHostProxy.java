/*
 * Forwards page-host calls to an ActivityPageHostImpl supplied by createDelegate, checking
 * isDelegateAvailable first so each call does nothing when no delegate is ready.
 */
package com.bytedance.bdp;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHostProxy extends BaseInfo implements ActivityPageHost {
    @Override
    protected Object createDelegate() {
        return new ActivityPageHostImpl();
    }

    @Override
    public void attachPage(@NonNull Activity activity, int globalId, boolean autoLocateTab, boolean removeActivityPage, ActivityPageHost.LoadResultCallback loadResultCallback) {
        // Without a delegate the attach is dropped silently and loadResultCallback is never
        // called.
        if (!isDelegateAvailable()) {
            return;
        }
        ((ActivityPageHost) delegate).attachPage(activity, globalId, autoLocateTab, removeActivityPage, loadResultCallback);
    }

    @Override
    public void detachPage(@NonNull Activity activity, int globalId, boolean finish, boolean force, ActivityPageHost.DetachCallback callback, ActivityPageHost.DetachReasonCallback callbackWithReason) {
        // Likewise, neither callback is invoked when there is no delegate.
        if (!isDelegateAvailable()) {
            return;
        }
        ((ActivityPageHost) delegate).detachPage(activity, globalId, finish, force, callback, callbackWithReason);
    }

    @Override
    @Nullable
    public PageView getPageView(Activity attachActivity) {
        // Null here means either that there is no delegate or that there is no page view for that
        // activity.
        if (!isDelegateAvailable()) {
            return null;
        }
        return ((ActivityPageHost) delegate).getPageView(attachActivity);
    }
}
