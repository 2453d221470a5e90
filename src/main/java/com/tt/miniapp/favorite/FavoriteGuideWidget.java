/*
 * Shows a favorites tip through GuideWidget and acts when the tip is tapped. show builds a
 * GuideWidget whose listener depends on the position. If the bubble shows, it is kept in the
 * matching field and this instance joins a static weak set. A tap by a signed-in user submits
 * FavoriteDismissTask to the default pool; otherwise it starts a single login, whose listener
 * receives this widget. addMiniAppToFavoriteList records the app id and posts a success or failure
 * task to the UI thread. dismissAllFavoriteGuide copies the set and dismisses every registered
 * instance on the main handler.
 */
package com.tt.miniapp.favorite;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.bdp.BdpCommonUtils;
import com.bytedance.bdp.ThreadPools;
import com.bytedance.bdp.ThreadUtils2;
import com.tt.miniapp.R;
import com.tt.miniapp.manager.AppInfoManager;
import com.tt.miniapp.manager.UserInfo2;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.HostInstanceHolder;
import com.tt.miniapphost.entity.AppInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The guide that invites the user to add the running app to the favorites: a bubble at the top
 * (or the bottom, the alternative one); tapping it adds the app, signing the user in first when
 * needed. Every guide shown can be dismissed at once (an exit does so).
 */
public class FavoriteGuideWidget {
    /** The page the guide shows over. */
    public interface Host {
        Activity getActivity();

        /** Another guide of the page shows already. */
        boolean isGuideShowing();

        /** The host's secondary favorites pages are used. */
        boolean isSecondaryMode();
    }

    /**
     * Weak keys let an instance that is no longer referenced elsewhere drop out without
     * dismissAll. Access is synchronized because a set backed by WeakHashMap is not thread-safe.
     */
    private static final Set<FavoriteGuideWidget> SHOWN = Collections.newSetFromMap(new WeakHashMap<>());

    @NonNull
    final Host host;
    @Nullable
    GuideWidget guideWidget;
    @Nullable
    GuideWidget altGuideWidget;

    public FavoriteGuideWidget(@NonNull Host host) {
        this.host = host;
    }

    /** Shows the guide; alt puts it at the page's bottom. */
    public void show(boolean alt) {
        // The listener type follows alt, and alt also picks the bubble's edge in GuideWidget.show.
        GuideWidget widget = new GuideWidget(alt ? new FavoriteGuideAltListener(this) : new FavoriteGuideListener(this));
        String text = host.getActivity().getString(R.string.microapp_m_favorite_guide_text);
        // The fields and the shared set change only when the bubble actually shows, so a refused
        // show leaves no state behind.
        if (widget.show(text, alt, v -> onGuideClick())) {
            if (alt) {
                altGuideWidget = widget;
            } else {
                guideWidget = widget;
            }
            synchronized (SHOWN) {
                SHOWN.add(this);
            }
        }
    }

    private void onGuideClick() {
        UserInfo2 user = AppInfoManager.getCurrentUser();
        if (user != null && user.isLogin) {
            ThreadUtils2.submit(new FavoriteDismissTask(this), ThreadPools.getDefault(), true);
        } else if (!BdpCommonUtils.isFavoriteLoginPending()) {
            BdpCommonUtils.setFavoriteLoginPending(true);
            AppInfoManager.requestLogin(host.getActivity(), "favorite", null, false, new FavoriteLoginListenerImpl(this));
        }
    }

    /** Adds the running app to the favorites; the user hears how it went. True when it was added. */
    @WorkerThread
    boolean addMiniAppToFavoriteList() {
        // Cleared first, so a new login can be requested even when the add fails below.
        BdpCommonUtils.setFavoriteLoginPending(false);
        AppInfoEntity appInfo = HostInstanceHolder.getInstance().getAppInfo();
        if (appInfo == null || TextUtils.isEmpty(appInfo.appId)) {
            ThreadUtils2.runOnUiThread(new FavoriteFailTask(this), true);
            return false;
        }
        FavoriteListManager favorites = FavoriteListManager.getInstance();
        // Checked before the add so the success task can tell a first favorite apart: an empty
        // list gives true.
        boolean firstFavorite = favorites.isEmpty();
        favorites.addFavorite(appInfo.appId);
        AppBrandLogger.i("FavoriteGuideWidget", "added", appInfo.appId, firstFavorite);
        ThreadUtils2.runOnUiThread(new FavoriteSuccessTask(this, firstFavorite), true);
        return true;
    }

    /** The guide bubbles go. */
    public void dismissGuide() {
        if (guideWidget != null) {
            guideWidget.dismiss();
        }
        if (altGuideWidget != null) {
            altGuideWidget.dismiss();
        }
    }

    public void dismissAll() {
        dismissGuide();
        synchronized (SHOWN) {
            SHOWN.remove(this);
        }
    }

    /** Every favorites guide shown goes. */
    public static void dismissAllFavoriteGuide() {
        final ArrayList<FavoriteGuideWidget> shown;
        synchronized (SHOWN) {
            // Copied under the lock so the dismissals below run without holding it, because
            // dismissAll takes the same lock to remove itself.
            shown = new ArrayList<>(SHOWN);
        }
        // Posted to the main handler because dismissing popups touches views, while this static
        // method can be called from any thread.
        AppbrandContext.mainHandler.post(() -> {
            for (FavoriteGuideWidget widget : shown) {
                widget.dismissAll();
            }
        });
    }
}
