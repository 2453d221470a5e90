/*
 * Declares the contract of a context-bound service that tracks the host activity. Callers register
 * LifecycleListener instances to receive activity lifecycle callbacks, and ActivityResultListener
 * instances to receive activity results, through separate add and remove methods.
 * AbstractLifecycleListener gives listeners no-op defaults, so a listener only overrides what it
 * needs.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.bytedance.bdp.appbase.base.AppBaseContextHandler;
import com.bytedance.bdp.appbase.base.BaseContext;

import org.jetbrains.annotations.NotNull;

public abstract class ActivityLifecycleHandler extends AppBaseContextHandler<BaseContext> {

    /**
     * By its annotations, getData and isInterceptingBack may be called from any thread, while
     * every activity callback arrives on the UI thread.
     */
    public interface LifecycleListener {
        @Nullable
        @AnyThread
        Object getData();

        @AnyThread
        boolean isInterceptingBack();

        @UiThread
        void onActivityCreated(Activity activity, Bundle bundle);

        @UiThread
        void onActivityDestroyed(Activity activity);

        @UiThread
        void onActivityPaused(Activity activity);

        @UiThread
        void onActivityResumed(Activity activity);

        @UiThread
        void onActivitySaveInstanceState(Activity activity, Bundle bundle);

        @UiThread
        void onActivityStarted(Activity activity);

        @UiThread
        void onActivityStopped(Activity activity);
    }

    /**
     * Result listeners are registered separately from lifecycle listeners, so an object that needs
     * both must be added through both methods.
     */
    public abstract void addResultListener(@NonNull ActivityResultListener activityResultListener);

    public abstract void removeResultListener(@NonNull ActivityResultListener activityResultListener);

    /**
     * Marked AnyThread, so implementations must accept registration and removal from any thread
     * while callbacks may be running on the UI thread.
     */
    @AnyThread
    public abstract void addListener(@NonNull LifecycleListener lifecycleListener);

    @AnyThread
    public abstract void removeListener(@NonNull LifecycleListener lifecycleListener);

    public ActivityLifecycleHandler(@NotNull BaseContext apiContext) {
        super(apiContext);
    }

    /**
     * Supplies defaults of no data, no back interception and empty callbacks. onActivityResumed
     * has no body here, so every concrete subclass must implement it.
     */
    public static abstract class AbstractLifecycleListener implements LifecycleListener {
        @Override
        @Nullable
        public Object getData() {
            return null;
        }

        @Override
        public boolean isInterceptingBack() {
            return false;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }
}
