/*
 * Contract for placing a mini app page, named by its global id, over a host activity and taking it
 * out again. attachPage answers through LoadResultCallback. detachPage can answer through two
 * callbacks: one is told only that the page left, the other gets the outcome with a reason.
 * getPageView reports what attach left in place. Every callback is nullable, so an implementer
 * checks it before calling.
 */
package com.bytedance.bdp;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows an app's page (known by its global id) inside an activity of the host, and takes it out
 * again.
 */
public interface ActivityPageHost {

    /** Whether the page could be shown. */
    interface LoadResultCallback {
        void onLoadResult(boolean success);
    }

    /** The page left the activity. */
    interface DetachCallback {
        void onDetached();
    }

    /** The outcome of a detach, with why it did or did not happen. */
    interface DetachReasonCallback {
        /**
         * The reason is non-null on both outcomes, so a refusal can be logged as well as a
         * success.
         */
        void onDetachResult(boolean detached, @NonNull String reason);
    }

    /**
     * Shows the page in the activity; removeActivityPage first takes out a page the activity shows
     * already, autoLocateTab asks for the page's tab to be selected where the page has tabs.
     */
    void attachPage(@NonNull Activity activity, int globalId, boolean autoLocateTab, boolean removeActivityPage,
                    @Nullable LoadResultCallback loadResultCallback);

    /**
     * Takes the page out of the activity; finish also closes the activity, force takes out the
     * activity's page even when it is another one.
     */
    void detachPage(@NonNull Activity activity, int globalId, boolean finish, boolean force,
                    @Nullable DetachCallback callback, @Nullable DetachReasonCallback callbackWithReason);

    /** The page the activity shows; null when it shows none. */
    @Nullable
    PageView getPageView(Activity attachActivity);
}
