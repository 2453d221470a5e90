/*
 * Process-wide facade for mini-app data that delegates to three collaborators: an AppInfoLoader
 * for app info, packages and ready and loaded state, a LaunchOptionsManager for launch options,
 * config and a path as JSON, and an AppLoader for red-dot meta, current app info and UI readiness.
 * Beside them it caches a MoreGameSetting, which refresh and getSession renew. The one instance
 * comes from getInstance.
 */
package com.bytedance.bdp;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.entity.AppInfoEntity;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 小程序管理类
 */
public class AppDataManager {

    @AnyThread
    public void refresh() {
        // The setting is re-read on every refresh, even when the package load below is skipped.
        session = MoreGameSetting.getInstance();
        // When SpringCelebrationHelper reports a fallback URL for the current app id, no package
        // request is made; otherwise a request with no callback is queued and the loader is
        // started.
        if (!SpringCelebrationHelper.INSTANCE.hasFallbackUrl(AppbrandContext.getInst().getApplicationContext(),AppbrandApplicationImpl.getInst().getAppInfo().appId)) {
            loader.requestPackages(null);
            loader.start();
        }
    }


    private AppDataManager() {
    }

    /**
     * Initializers run in declaration order during construction, and each loader receives this
     * manager.
     */
    private final AppInfoLoader loader = new AppInfoLoader(this);
    private final LaunchOptionsManager jsonStore = new LaunchOptionsManager();
    private final AppLoader metaLoader = new AppLoader(this);
    private volatile MoreGameSetting session;

    public static AppDataManager getInstance() {
        return InstanceHolder.instance;
    }

    //region AppInfo
    public AppInfoEntity getAppInfo() {
        return loader.getAppInfo();
    }

    public JSONObject getJsonValue(String str) {
        return jsonStore.getLaunchOption(str);
    }
    //endregion

    //region package
    public void requestPackages(LoadCallback<Map<String, MoreGameItem>> loadCallback) {
        loader.requestPackages(loadCallback);
    }

    @WorkerThread
    public void loadPackages(List<String> list) {
        loader.loadPackages(list);
    }
    //endregion

    //region LaunchOptionsManager
    public void updateArray(JSONArray jSONArray) {
        jsonStore.setAppLaunchOptions(jSONArray);
    }

    public void updateJson(JSONObject jSONObject, String str) {
        jsonStore.updateLaunchConfig(jSONObject, str);
    }
    //endregion

    //region Current App Meta
    public void requestMeta(LoadCallback<RedDotInfo> callback) {
        metaLoader.requestMeta(callback);
    }

    public Map<String, MoreGameItem> getPackageMap() {
        return loader.getPackageMap();
    }

    public List<MoreGameItem> getPackageList() {
        return loader.getPackageList();
    }

    public JSONArray getJsonArray() {
        return jsonStore.getAppLaunchOptions();
    }

    public JSONObject getJsonObject() {
        return jsonStore.getLaunchConfig();
    }

    public String getJsonString() {
        return jsonStore.getPath();
    }

    public MoreGameSetting getSession() {
        MoreGameSetting current;
        // The cached setting is reused only when it is non-null and fromSettings is true;
        // otherwise every call replaces the cache with a fresh MoreGameSetting.getInstance().
        if (session != null && session.fromSettings) {
            current = session;
        } else {
            current = MoreGameSetting.getInstance();
            session = current;
        }
        return current;
    }

    /**
     * The holder class is initialized on first access, so the instance is created lazily and once,
     * under the JVM's class-initialization locking.
     */
    static class InstanceHolder {
        static AppDataManager instance = new AppDataManager();
    }

    @Nullable
    public AppInfoEntity getCurrentAppInfo() {
        return metaLoader.getCurrentAppInfo();
    }
    //endregion

    //region status
    public boolean isReady() {
        return loader.isReady();
    }

    public boolean isLoaded() {
        return loader.isLoaded();
    }

    @UiThread
    public boolean isUiReady() {
        return metaLoader.isUiReady();
    }
    //endregion

    @Nullable
    public RedDotInfo getMeta() {
        return metaLoader.getMeta();
    }
}
