/*
 * Builds the more-games list in two stages: loadPackages fixes the app ids, load fetches their
 * metas through GuideDataHelper and rebuilds gameMap in id order, and then the recommend texts are
 * requested with a GameResourceCallback. Only one meta request runs at a time (loading); a request
 * whose id list was replaced while it ran is thrown away and the new list is fetched. Callbacks
 * given to requestPackages wait in pendingCallbacks and are all answered, or all failed, when a
 * fetch ends.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.entity.AppInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The more-games list: the games (by app id, in list order) with their metas, then their
 * recommend texts from the game service, and the game center's own info. Ready once the metas
 * came, loaded once the texts came.
 */
public class AppInfoLoader {
    private static final String TAG = "_MG_Data.list";

    private final AppDataManager manager;
    /** The games of the list; GameResourceCallback updates their texts. */
    final Map<String, MoreGameItem> gameMap = Collections.synchronizedMap(new LinkedHashMap<String, MoreGameItem>());
    volatile boolean resourceLoaded;
    private volatile boolean ready;
    private volatile boolean loading;
    /**
     * Replaced rather than changed in place, so comparing references tells whether loadPackages
     * ran while a request was out.
     */
    private volatile List<String> appIds = Collections.emptyList();
    private volatile AppInfoEntity appInfo;
    private final List<LoadCallback<Map<String, MoreGameItem>>> pendingCallbacks = new CopyOnWriteArrayList<>();

    AppInfoLoader(AppDataManager manager) {
        this.manager = manager;
    }

    /** The game center's info, once fetched. */
    @Nullable
    public AppInfoEntity getAppInfo() {
        return appInfo;
    }

    /** Fetches the game center's info. */
    public void start() {
        final String gameCenterId = manager.getSession().gameCenterId;
        GuideDataHelper.getAppInfo(gameCenterId, new GuideDataHelper.Callback<AppInfoEntity>() {
            @Override
            public void onSuccess(AppInfoEntity entity) {
                appInfo = entity;
            }

            @Override
            public void onError(String message, Throwable e) {
                // On failure appInfo stays as it was, which is null unless an earlier start
                // succeeded.
                AppBrandLogger.w(TAG, "game center meta failed", gameCenterId, message);
            }
        });
    }

    /** The games' metas are asked for again; the callback (if any) hears the list. */
    public void requestPackages(@Nullable LoadCallback<Map<String, MoreGameItem>> callback) {
        if (callback != null) {
            pendingCallbacks.add(callback);
        }
        load();
    }

    /** The list is these games from now on; their metas are asked for. */
    @WorkerThread
    public void loadPackages(List<String> ids) {
        appIds = ids != null ? new ArrayList<>(ids) : Collections.<String>emptyList();
        load();
    }

    private void load() {
        // A call made while a fetch runs only adds its callback; the running fetch answers it, and
        // reloads if appIds moved on.
        if (loading) {
            return;
        }
        final List<String> ids = appIds;
        // With no ids there is nothing to fetch, so callbacks get gameMap as it stands.
        if (ids.isEmpty()) {
            answer();
            return;
        }
        loading = true;
        GuideDataHelper.getAppInfoList(ids, new GuideDataHelper.Callback<List<AppInfoEntity>>() {
            @Override
            public void onSuccess(List<AppInfoEntity> entities) {
                // Example: loadPackages([a, b]) starts a fetch, then loadPackages([c]) arrives and
                // returns at the loading check; when the [a, b] result comes, it is dropped and
                // [c] is fetched.
                if (ids != appIds) {
                    loading = false;
                    load();
                    return;
                }
                Map<String, AppInfoEntity> byId = new LinkedHashMap<>();
                for (AppInfoEntity entity : entities) {
                    // For a duplicate app id the later entity wins; entities for ids that were not
                    // asked for are never read back.
                    byId.put(entity.appId, entity);
                }
                synchronized (gameMap) {
                    Map<String, MoreGameItem> old = new LinkedHashMap<>(gameMap);
                    gameMap.clear();
                    // Rebuilt in the order of ids; an id with no returned entity, or an empty id,
                    // drops out. An item already listed keeps its old desc, so a refresh does not
                    // blank the texts before the new ones arrive.
                    for (String id : ids) {
                        AppInfoEntity entity = byId.get(id);
                        if (entity != null && !TextUtils.isEmpty(id)) {
                            MoreGameItem item = old.get(id);
                            gameMap.put(id, new MoreGameItem(entity, item != null ? item.desc : null));
                        }
                    }
                }
                loading = false;
                ready = true;
                answer();
                GuideDataHelper.requestGameResources(ids, new GameResourceCallback(AppInfoLoader.this, null));
            }

            @Override
            public void onError(String message, Throwable e) {
                loading = false;
                // loading is cleared first so that the reload here, and any later load, can start;
                // ready is left unchanged.
                if (ids != appIds) {
                    load();
                    return;
                }
                AppBrandLogger.w(TAG, "metas failed", message);
                for (LoadCallback<Map<String, MoreGameItem>> callback : pendingCallbacks) {
                    // 2 is the code every waiting callback gets for a failed meta fetch.
                    callback.onFailed(2, message);
                }
                pendingCallbacks.clear();
            }
        });
    }

    private void answer() {
        Map<String, MoreGameItem> map = getPackageMap();
        for (LoadCallback<Map<String, MoreGameItem>> callback : pendingCallbacks) {
            callback.onLoaded(map);
        }
        pendingCallbacks.clear();
    }

    public Map<String, MoreGameItem> getPackageMap() {
        synchronized (gameMap) {
            return new LinkedHashMap<>(gameMap);
        }
    }

    public List<MoreGameItem> getPackageList() {
        synchronized (gameMap) {
            return new ArrayList<>(gameMap.values());
        }
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isLoaded() {
        return resourceLoaded;
    }
}
