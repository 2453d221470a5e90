/*
 * Implements the page host with one PageView per activity, added at full size to the activity's
 * android.R.id.content so it covers what is there. attachPage, detachPage and getPageView
 * synchronize on this object and share the pages map. attach records the new view there, and
 * detach removes both the view and its entry. Lookups go through shownPage, which treats a
 * collected view like no view.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.AppBrandLogger;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps, per host activity, the page view it shows, laid over the activity's content. A page view
 * has no tabs, so locating a tab changes nothing.
 */
public class ActivityPageHostImpl implements ActivityPageHost {
    private static final String TAG = "ActivityPageHost";

    /** Held weakly so a destroyed activity's page can go. */
    private final Map<Activity, WeakReference<PageView>> pages = new WeakHashMap<>();

    @Override
    public synchronized void attachPage(@NonNull Activity activity, int globalId, boolean autoLocateTab,
                                        boolean removeActivityPage, @Nullable LoadResultCallback loadResultCallback) {
        PageView shown = shownPage(activity);
        // Attaching the page already shown reports success and changes nothing, even when
        // removeActivityPage is false.
        if (shown != null && shown.getGlobalId() == globalId) {
            notifyLoad(loadResultCallback, true);
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The attach is refused when the activity has no content view, or when another page is
        // shown and the caller did not allow taking it out. Nothing changes and the callback hears
        // false.
        if (content == null || (shown != null && !removeActivityPage)) {
            AppBrandLogger.w(TAG, "attachPage refused", globalId);
            notifyLoad(loadResultCallback, false);
            return;
        }
        if (shown != null) {
            remove(shown);
        }
        PageView pageView = new PageView(activity, globalId);
        content.addView(pageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pages.put(activity, new WeakReference<>(pageView));
        notifyLoad(loadResultCallback, true);
    }

    @Override
    public synchronized void detachPage(@NonNull Activity activity, int globalId, boolean finish, boolean force,
                                        @Nullable DetachCallback callback, @Nullable DetachReasonCallback callbackWithReason) {
        PageView shown = shownPage(activity);
        // Example: page 7 is shown and a detach asks for 8. Without force it is refused with
        // "another page attached"; with force, page 7 is removed.
        if (shown == null || (shown.getGlobalId() != globalId && !force)) {
            if (callbackWithReason != null) {
                callbackWithReason.onDetachResult(false, shown == null ? "no page attached" : "another page attached");
            }
            return;
        }
        // The view and the entry go before the activity is finished and before either callback
        // runs, so the callbacks already see no page shown.
        remove(shown);
        pages.remove(activity);
        if (finish && !activity.isFinishing()) {
            activity.finish();
        }
        if (callback != null) {
            callback.onDetached();
        }
        if (callbackWithReason != null) {
            callbackWithReason.onDetachResult(true, finish ? "finish" : "detach");
        }
    }

    @Nullable
    @Override
    public synchronized PageView getPageView(Activity attachActivity) {
        return shownPage(attachActivity);
    }

    @Nullable
    private PageView shownPage(Activity activity) {
        WeakReference<PageView> ref = pages.get(activity);
        // A view the collector has cleared counts as no page, though its map entry stays until it
        // is replaced or detached.
        return ref == null ? null : ref.get();
    }

    private static void remove(@NonNull PageView pageView) {
        // A view already taken out of its parent has no ViewGroup parent and is left alone.
        if (pageView.getParent() instanceof ViewGroup) {
            ((ViewGroup) pageView.getParent()).removeView(pageView);
        }
    }

    private static void notifyLoad(@Nullable LoadResultCallback callback, boolean success) {
        if (callback != null) {
            callback.onLoadResult(success);
        }
    }
}
