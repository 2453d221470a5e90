/*
 * Base for the host bridge a mini app uses: subclasses must handle modal web views and mini app
 * preloading, while the app list and user id requests fail with code 0 unless a subclass overrides
 * them. Results travel through ApiCallback, and ReportData carries an error the app reports.
 */
package com.bytedance.bdp;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.appbase.base.AppBaseContextHandler;

import org.json.JSONObject;

/**
 * The mini app's bridge to pages and data of its host: modal web views, preloading other mini
 * apps, the host's app list, the user id and the blocked-app page. What the host does not provide
 * is answered as not supported.
 */
public abstract class AppListProvider extends AppBaseContextHandler<AbstractProvider> {
    private static final String NOT_SUPPORTED = "feature is not supported in app";

    /**
     * The defaults below always call onFail with code 0 and NOT_SUPPORTED.
     */
    public interface ApiCallback {
        void onFail(@Nullable Integer errCode, @Nullable String errMsg);

        void onSuccess(@Nullable JSONObject response);
    }

    public AppListProvider(@NonNull AbstractProvider context) {
        super(context);
    }

    public abstract void openModalWebView(@Nullable String url, @NonNull ApiCallback cb);

    public abstract void closeWebView(@Nullable Integer id, boolean success, @NonNull ApiCallback cb);

    public abstract void preloadMiniApp(String schema, ApiCallback cb);

    /** The host's list of mini apps the parameters ask for. */
    public void requestAppList(@NonNull String paramsJson, @NonNull ApiCallback cb) {
        // A subclass overrides this to answer; until then every caller gets the not-supported
        // failure.
        cb.onFail(0, NOT_SUPPORTED);
    }

    /** The host user's id for this app ({"id": ...}). */
    public void request(@NonNull String params, @NonNull ApiCallback cb) {
        cb.onFail(0, NOT_SUPPORTED);
    }

    /**
     * Shown when the app may not run (type "appblock"); the host has no page of its own for it,
     * so with closeApp the app's page is closed.
     */
    public void handleAppBlockPage(@NonNull String type, boolean closeApp) {
        // type is not read; without closeApp, or when no activity is current, the call does
        // nothing.
        Activity activity = getContext().getCurrentActivity();
        if (closeApp && activity != null) {
            activity.finish();
        }
    }

    /** An error the app reports itself: its message, stack, kind, extra text and the runtime it came from. */
    public static final class ReportData {
        /**
         * All fields are final and may be null, so a report can leave out any of them.
         */
        @Nullable
        public final String message;
        @Nullable
        public final String stack;
        @Nullable
        public final String errorType;
        @Nullable
        public final String extend;
        @Nullable
        public final String source;

        public ReportData(@Nullable String message, @Nullable String stack, @Nullable String errorType,
                          @Nullable String extend, @Nullable String source) {
            this.message = message;
            this.stack = stack;
            this.errorType = errorType;
            this.extend = extend;
            this.source = source;
        }
    }
}
