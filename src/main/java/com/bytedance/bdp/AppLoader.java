/*
 * Loads the more-games guide's data in two steps. requestMeta asks the guide data helper for the
 * red-dot info, and Loader stores it in meta and raises uiReady whatever it holds. When the info
 * has a red dot and a non-empty target app id, the retry count is reset and the target's info is
 * fetched, with the caller's callback carried on through AppInfoCallback; otherwise the caller is
 * answered at once. Fetches are posted to the main looper, which queues each waiting callback in
 * pendingCallbacks just before the request to the helper goes out.
 */
package com.bytedance.bdp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.entity.AppInfoEntity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The more-games guide's data: the red dot and slogan the game center has for the running app
 * (GuideDataHelper), and the info of the app the guide points at. The guide can show once the
 * red dot has come (UI ready).
 */
public class AppLoader {

    /** One request for the guide: the red dot comes, then the target app's info when it has one. */
    static class Loader implements GuideDataHelper.Callback<RedDotInfo> {
        final AppLoader appLoader;
        final LoadCallback<RedDotInfo> callback;

        Loader(AppLoader appLoader, LoadCallback<RedDotInfo> callback) {
            this.appLoader = appLoader;
            this.callback = callback;
        }

        @Override
        public void onSuccess(RedDotInfo redDotInfo) {
            // meta and uiReady are set before the branch, so getMeta and isUiReady report the red
            // dot even while the target's info is still being fetched.
            appLoader.meta = redDotInfo;
            appLoader.uiReady = true;
            // Example: hasRedDot true with an empty targetAppId takes the else branch, and the
            // caller gets the red-dot info alone.
            if (redDotInfo.hasRedDot && !TextUtils.isEmpty(redDotInfo.targetAppId)) {
                appLoader.retryCount = 0;
                appLoader.fetchAppInfo(redDotInfo.targetAppId, new AppInfoCallback(this, redDotInfo));
            } else {
                LoadCallback.dispatch(callback, redDotInfo);
            }
        }

        @Override
        public void onError(String message, Throwable e) {
            // A failed request still answers the caller, with the empty red-dot info, while meta
            // and uiReady keep their earlier values.
            AppBrandLogger.w("_MG_Data.guide", "requestMeta failed", message);
            LoadCallback.dispatch(callback, RedDotInfo.getEmpty());
        }
    }

    private final AppDataManager manager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The info of the app the guide points at, once fetched. */
    volatile AppInfoEntity appInfo;
    /**
     * Reset to 0 whenever Loader starts a fresh fetch for a target.
     */
    int retryCount;
    /** The last target app info fetched. */
    volatile AppInfoEntity targetAppInfo;
    /** Who waits for the target app's info. */
    final List<LoadCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Written only by Loader.onSuccess; volatile so readers on other threads see the new value.
     */
    private volatile RedDotInfo meta;
    private volatile boolean uiReady;

    AppLoader(AppDataManager manager) {
        this.manager = manager;
    }

    public void requestMeta(@Nullable LoadCallback<RedDotInfo> callback) {
        GuideDataHelper.requestGuideData(new Loader(this, callback));
    }

    /**
     * Fetches the app's info for the callback. Started on the main thread after the current
     * answer is out, so a retry made while answering waits for its own fetch.
     */
    void fetchAppInfo(@NonNull final String appId, @NonNull final LoadCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                pendingCallbacks.add(callback);
                GuideDataHelper.getAppInfo(appId, new TargetAppInfoCallback(AppLoader.this, appId));
            }
        });
    }

    @Nullable
    public AppInfoEntity getCurrentAppInfo() {
        return appInfo;
    }

    public boolean isUiReady() {
        return uiReady;
    }

    @Nullable
    public RedDotInfo getMeta() {
        return meta;
    }
}
