/*
 * Holds the single recent-apps store, whose cache and list managers both write to one named
 * storage got through the storage provider with the application context. Each entry sits under its
 * key with the entry prefix, and the list is kept as one JSON array string.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.tt.miniapphost.AppbrandContext;

import org.json.JSONArray;

import java.util.List;

/**
 * The recent-apps store of the runtime, kept in the "recent_apps" storage: the cache of each
 * recent app's entry by key (CacheManager) and the ordered list of recent apps (ListManager).
 * The recent-apps tasks (flush, remove, clear) run against it.
 */
class AppRuntime {
    private static final String STORAGE_NAME = "recent_apps";
    private static final String KEY_LIST = "recent_list";
    private static final String ENTRY_PREFIX = "entry_";

    private static final AppRuntime INSTANCE = new AppRuntime();

    private final CacheManager cacheManager = new CacheManager();
    private final ListManager listManager = new ListManager();

    static AppRuntime getInstance() {
        return INSTANCE;
    }

    CacheManager getCacheManager() {
        return cacheManager;
    }

    ListManager getManager() {
        return listManager;
    }

    @NonNull
    private static SharedPreferences storage() {
        // Looked up on every write rather than kept, so each write goes through the provider with
        // the current application context.
        Context context = AppbrandContext.getInst().getApplicationContext();
        return StorageProvider.getInstance().getStorage(context, STORAGE_NAME);
    }

    /** The cached entries of the recent apps, by key. */
    static final class CacheManager {
        void removeCache(String key) {
            // Only the prefixed entry key is removed; the stored list is left unchanged.
            storage().edit().remove(ENTRY_PREFIX + key).apply();
        }

        /** Drops every entry and the list with them. */
        void clearAll() {
            // clear empties the whole storage, so the list key is dropped along with every entry.
            storage().edit().clear().apply();
        }
    }

    /** The ordered list of recent apps. */
    static final class ListManager {
        /** Writes items as the list, replacing the one stored. */
        void flush(List items) {
            // apply writes asynchronously; each item becomes one array element, so two ids give a
            // two-element array string.
            storage().edit().putString(KEY_LIST, new JSONArray(items).toString()).apply();
        }
    }
}
