/*
 * Provides one settings accessor per name, kept in a static map, each backed by a storage area
 * derived from that name. getInstance wraps the storage and looks up the ComponentFactory and
 * LaunchEngineFactory services in PluginManager, registering default implementations when they are
 * absent. getSettings asks the LaunchEngineFactory for a new engine on each call and returns that
 * engine's settings JSON.
 */
package com.bytedance.bdp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.bdp.g3.registry.PluginManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class SettingsManager {
    /**
     * Keyed by the name passed to getInstance; the shown code never removes an entry.
     */
    private static Map<String, SettingsManager> settingsCache = new ConcurrentHashMap<>();
    /**
     * Passed to every createEngine call; the constructor sets it to 3600000 ms, which is one hour.
     */
    private long cacheExpiryMillis;
    private ComponentFactory configService;
    private Context context;
    private MiniAppInfoProvider2 appInfoProvider;
    private LaunchEngineFactory reportManager;
    private CacheEntryImpl settingsStore;

    @NonNull
    public JSONObject getSettings() {
        JSONObject settings = this.reportManager.createEngine(this.context, null, this.settingsStore, this.appInfoProvider, this.configService, this.cacheExpiryMillis).getSettingsJson();
        // The result is never null: a missing settings object becomes an empty JSONObject.
        return settings == null ? new JSONObject() : settings;
    }

    protected SettingsManager(Context context, CacheEntryImpl settingsStore, ComponentFactory configService, MiniAppInfoProvider2 appInfoProvider, LaunchEngineFactory reportManager) {
        this.cacheExpiryMillis = 3600000;
        this.context = context;
        this.settingsStore = settingsStore;
        this.configService = configService;
        this.appInfoProvider = appInfoProvider;
        this.reportManager = reportManager;
    }

    @NonNull
    public static SettingsManager getInstance(@NonNull Context context, @NonNull String name) {
        if (settingsCache.get(name) == null) {
            // Example: the name "foo" uses the storage named "foo_bdp_settings_config".
            CacheEntryImpl settingsStore = new CacheEntryImpl(StorageProvider.getInstance().getStorage(context, name + "_bdp_settings_config"));
            ComponentFactory configService = PluginManager.getInstance().getService(ComponentFactory.class);
            if (configService == null) {
                // After registering, the service is read back, so configService is whatever
                // PluginManager now holds for ComponentFactory.
                PluginManager.getInstance().registerService(ComponentFactory.class, new BdpSelfSettingsService());
                configService = PluginManager.getInstance().getService(ComponentFactory.class);
            }
            // No default is registered for this service, so appInfoProvider stays null if nothing
            // was registered.
            MiniAppInfoProvider2 appInfoProvider = PluginManager.getInstance().getService(MiniAppInfoProvider2.class);
            LaunchEngineFactory reportManager = PluginManager.getInstance().getService(LaunchEngineFactory.class);
            if (reportManager == null) {
                PluginManager.getInstance().registerService(LaunchEngineFactory.class, new CacheRefreshHandler());
                reportManager = PluginManager.getInstance().getService(LaunchEngineFactory.class);
            }
            SettingsManager settingsManager = new SettingsManager(context, settingsStore, configService, appInfoProvider, reportManager);
            settingsCache.put(name, settingsManager);
            return settingsManager;
        }
        return settingsCache.get(name);
    }
}
