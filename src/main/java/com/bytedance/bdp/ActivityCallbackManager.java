/*
 * Fans out activity results and application-wide activity lifecycle events to registered
 * listeners. A single result dispatcher is registered with the current host activity's page holder
 * on the first successful addResultListener call. A single lifecycle dispatcher is registered with
 * the application on the first addListener call. Each dispatch runs over a copy of the listener
 * list, so listeners can add or remove themselves during a callback. Result listeners are guarded
 * by the manager instance's monitor and lifecycle listeners by lifecycleDispatcher's monitor, so
 * the two lists use separate locks.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bytedance.bdp.appbase.base.BaseContext;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.MiniappHostBase;
import com.tt.miniapphost.PageHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityCallbackManager extends ActivityLifecycleHandler {
    /**
     * Set only once the result dispatcher is registered with a page holder. It stays false while
     * the current activity is not a MiniappHostBase or has no page holder, so later adds try
     * again.
     */
    private boolean resultRegistered;
    /**
     * Set under the lifecycleDispatcher lock right after registration, so the dispatcher is
     * registered with the application at most once per manager.
     */
    private boolean lifecycleRegistered;

    @NonNull
    private final ActivityResultListener resultDispatcher = new ActivityResultListener() {
        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            // Iterating a copy lets a listener call removeResultListener during its callback
            // without disturbing the loop.
            List<ActivityResultListener> listeners = new ArrayList(resultListeners);

            boolean result = false;
            for (ActivityResultListener l : listeners) {
                result = l.onActivityResult(requestCode, resultCode, data);
                if (result) {
                    break;
                }
            }
            // Every listener in the snapshot that reports isHandled is removed, including those
            // never reached. For example, if A returns true and B reports isHandled, A consumes
            // the result and B is still dropped.
            synchronized (ActivityCallbackManager.this) {
                for (ActivityResultListener l : listeners) {
                    if (l.isHandled()) {
                        resultListeners.remove(l);
                    }
                }
                return result;
            }
        }

        @Override
        public boolean isHandled() {
            return false;
        }
    };
    @NonNull
    private final Application.ActivityLifecycleCallbacks lifecycleDispatcher = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            List<LifecycleListener> listeners = ActivityCallbackManager.this.snapshotLifecycleListeners();
            Iterator iterator = listeners.iterator();

            while (iterator.hasNext()) {
                LifecycleListener l = (LifecycleListener) iterator.next();
                l.onActivityCreated(activity, savedInstanceState);
            }

        }

        @Override
        public void onActivityStarted(Activity activity) {
            List<LifecycleListener> listeners = ActivityCallbackManager.this.snapshotLifecycleListeners();
            Iterator iterator = listeners.iterator();

            while (iterator.hasNext()) {
                LifecycleListener l = (LifecycleListener) iterator.next();
                l.onActivityStarted(activity);
            }

        }

        @Override
        public void onActivityResumed(Activity activity) {
            List<LifecycleListener> listeners = ActivityCallbackManager.this.snapshotLifecycleListeners();
            Iterator iterator = listeners.iterator();

            while (iterator.hasNext()) {
                LifecycleListener l = (LifecycleListener) iterator.next();
                l.onActivityResumed(activity);
            }

        }

        @Override
        public void onActivityPaused(Activity activity) {
            List<LifecycleListener> listeners = ActivityCallbackManager.this.snapshotLifecycleListeners();
            Iterator iterator = listeners.iterator();

            while (iterator.hasNext()) {
                LifecycleListener l = (LifecycleListener) iterator.next();
                l.onActivityPaused(activity);
            }

        }

        @Override
        public void onActivityStopped(Activity activity) {
            List<LifecycleListener> listeners = ActivityCallbackManager.this.snapshotLifecycleListeners();
            Iterator iterator = listeners.iterator();

            while (iterator.hasNext()) {
                LifecycleListener l = (LifecycleListener) iterator.next();
                l.onActivityStopped(activity);
            }

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            List<LifecycleListener> listeners = ActivityCallbackManager.this.snapshotLifecycleListeners();
            Iterator iterator = listeners.iterator();

            while (iterator.hasNext()) {
                LifecycleListener l = (LifecycleListener) iterator.next();
                l.onActivitySaveInstanceState(activity, outState);
            }

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            List<LifecycleListener> listeners = ActivityCallbackManager.this.snapshotLifecycleListeners();
            Iterator iterator = listeners.iterator();

            while (iterator.hasNext()) {
                LifecycleListener l = (LifecycleListener) iterator.next();
                l.onActivityDestroyed(activity);
            }

        }
    };

    @NonNull
    private final List<ActivityResultListener> resultListeners = new ArrayList();
    @NonNull
    private final List<LifecycleListener> lifecycleListeners = new ArrayList();

    public ActivityCallbackManager(@NonNull BaseContext context) {
        super(context);
    }

    // Drops listeners that ask to be removed and returns a copy of the rest
    private List<LifecycleListener> snapshotLifecycleListeners() {
        synchronized (lifecycleDispatcher) {
            // Walking backwards means each removal only shifts entries that were already visited.
            for (int i = lifecycleListeners.size() - 1; i >= 0; --i) {
                LifecycleListener l = (LifecycleListener) lifecycleListeners.get(i);
                if (l.isInterceptingBack()) {
                    lifecycleListeners.remove(l);
                }
            }
            return new ArrayList(lifecycleListeners);
        }

    }

    @Override
    public void addResultListener(@NonNull ActivityResultListener l) {
        // Registration needs the current activity to be a MiniappHostBase with a non-null page
        // holder. Otherwise the listener is still stored, but it receives nothing until a later
        // add manages to register.
        if (!resultRegistered) {
            Activity currentActivity = this.getContext().getCurrentActivity();
            if (currentActivity instanceof MiniappHostBase) {
                PageHolder pageHolder = ((MiniappHostBase) currentActivity).getPageHolder();
                if (pageHolder != null) {
                    pageHolder.registerResultListener(this.resultDispatcher);
                    resultRegistered = true;
                }
            }
        }

        synchronized (this) {
            this.resultListeners.add(l);
        }
    }

    @Override
    public synchronized void removeResultListener(@NonNull ActivityResultListener l) {
        this.resultListeners.remove(l);
    }

    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        synchronized (lifecycleDispatcher) {
            if (!lifecycleRegistered) {
                // Happens on the first add even if that listener is then dropped as a duplicate.
                AppbrandContext.getInst().getApplication().registerActivityLifecycleCallbacks(lifecycleDispatcher);
                lifecycleRegistered = true;
            }
            Object data = listener.getData();
            if (data != null) {
                Iterator iterator = lifecycleListeners.iterator();
                while (iterator.hasNext()) {
                    LifecycleListener l = (LifecycleListener)iterator.next();
                    if (data.equals(l.getData())) {
                        return;
                    }
                }
            }
            lifecycleListeners.add(listener);
        }

    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
        synchronized (lifecycleDispatcher) {
            lifecycleListeners.remove(listener);
        }

    }
}
