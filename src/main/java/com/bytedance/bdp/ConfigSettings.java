/*
 * Loads the settings JSON from shared preferences once, keeps it in a static cache and replaces
 * both the cache and the stored copy on save. Readers go through valueAt, which walks a path of
 * enums from the root object. The typed getters then convert the value they find, or return their
 * default when the value is missing or cannot be converted. All reads and writes share one cached
 * object, guarded by the class lock in getSettings and saveSettings.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The runtime's settings: one JSON object kept in shared preferences (and in memory once read),
 * saved when new settings arrive (SettingsManager3) and read by a path of ConfigKey enums, each
 * step named by the enum's name in lower case. A value missing on the path gives the default.
 */
public final class ConfigSettings {
    private static final String PREFS = "bdp_config_settings";
    private static final String KEY_SETTINGS = "settings";
    private static final String KEY_VID_INFO = "vid_info";

    @Nullable
    private static JSONObject cache;

    private ConfigSettings() {
    }

    private static SharedPreferences prefs(@NotNull Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** All settings (an empty object when none were saved). */
    @NotNull
    public static synchronized JSONObject getSettings(@NotNull Context context) {
        // Preferences are read and parsed only on the first call. Later calls return the same
        // object, so a caller that edits it changes what every reader sees until saveSettings
        // replaces it.
        if (cache == null) {
            String text = prefs(context).getString(KEY_SETTINGS, null);
            JSONObject parsed = null;
            if (!TextUtils.isEmpty(text)) {
                try {
                    parsed = new JSONObject(text);
                } catch (JSONException ignored) {
                    // a damaged copy is read as no settings
                }
            }
            // Missing, empty and unparsable text all give an empty object, so every lookup then
            // falls back to its default.
            cache = parsed != null ? parsed : new JSONObject();
        }
        return cache;
    }

    @NotNull
    public static JSONObject loadSettings(@NotNull Context context) {
        return getSettings(context);
    }

    public static synchronized void saveSettings(@NotNull Context context, @NotNull JSONObject settings) {
        // The cache is replaced first, so readers see the new settings at once while apply writes
        // them to disk in the background.
        cache = settings;
        prefs(context).edit().putString(KEY_SETTINGS, settings.toString()).apply();
    }

    /**
     * Written to the same preferences file as the settings, but not cached or read by this class.
     */
    public static void saveVidInfo(@NotNull Context context, @NotNull JSONObject vidInfo) {
        prefs(context).edit().putString(KEY_VID_INFO, vidInfo.toString()).apply();
    }

    /** The new settings with the old entries they lack added. */
    @NotNull
    public static JSONObject merge(@NotNull JSONObject newSettings, @NotNull JSONObject oldSettings) {
        // Only top-level keys are merged, and newSettings itself is changed. New {a:1} with old
        // {a:2,b:3} gives {a:1,b:3}. An old section whose key the new settings also have is
        // replaced whole, not merged.
        Iterator<String> keys = oldSettings.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!newSettings.has(key)) {
                try {
                    newSettings.put(key, oldSettings.opt(key));
                } catch (JSONException ignored) {
                    // the value came out of a JSONObject, so it is a valid one
                }
            }
        }
        return newSettings;
    }

    private static String keyOf(Enum<?> key) {
        // Locale.ROOT keeps the lower-casing the same in every device locale, so BDP_THREAD_CONFIG
        // always becomes bdp_thread_config.
        return key.name().toLowerCase(Locale.ROOT);
    }

    /** The value at the path, or null when a step is missing. */
    @Nullable
    private static Object valueAt(@NotNull Context context, @NotNull Enum<?>... path) {
        // Walks the path from the root. (BDP_TTPKG_CONFIG, PRELOAD_INFO_CACHE_DURATION) reads
        // settings.bdp_ttpkg_config.preload_info_cache_duration. If a step lands on a value that
        // is not an object, the walk ends with null.
        Object current = getSettings(context);
        for (Enum<?> key : path) {
            if (!(current instanceof JSONObject)) {
                return null;
            }
            current = ((JSONObject) current).opt(keyOf(key));
        }
        // A JSON null counts as missing, so the typed getters return their default for it.
        return current == JSONObject.NULL ? null : current;
    }

    /** The section under the key. */
    @Nullable
    public static JSONObject getSettings(@NotNull Context context, @NotNull Enum<?> key) {
        Object value = valueAt(context, key);
        // A value that is present but is not an object also gives null.
        return value instanceof JSONObject ? (JSONObject) value : null;
    }

    @Nullable
    public static JSONObject getSettingsJson(@NotNull Context context, @NotNull Enum<?> key) {
        return getSettings(context, key);
    }

    @Nullable
    public static JSONObject getJsonConfig(@NotNull Context context, @NotNull Enum<?> key) {
        return getSettings(context, key);
    }

    @Nullable
    public static JSONObject getJSONObject(@NotNull Context context, @NotNull Enum<?>... path) {
        Object value = valueAt(context, path);
        return value instanceof JSONObject ? (JSONObject) value : null;
    }

    public static int getInt(@NotNull Context context, int defaultValue, @NotNull Enum<?>... path) {
        Object value = valueAt(context, path);
        // Numbers are truncated by intValue, so 2.9 gives 2. Numeric strings are parsed, so "30"
        // gives 30. "2.5", other text and other types give the default.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException ignored) {
                // not a number: the default
            }
        }
        return defaultValue;
    }

    public static boolean getBoolean(@NotNull Context context, boolean defaultValue, @NotNull Enum<?>... path) {
        Object value = valueAt(context, path);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // Any non-zero number counts as true.
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String) {
            // Boolean.parseBoolean ignores case, so "TRUE" is true, and "1" is also true. Any
            // other string, including "yes", gives false rather than the default.
            return Boolean.parseBoolean((String) value) || "1".equals(value);
        }
        return defaultValue;
    }

    public static boolean isEnabled(@NotNull Context context, boolean defaultValue, @NotNull Enum<?>... path) {
        return getBoolean(context, defaultValue, path);
    }

    @Nullable
    public static String getString(@NotNull Context context, @Nullable String defaultValue, @NotNull Enum<?>... path) {
        Object value = valueAt(context, path);
        // Any present value is turned into text: the number 5 gives "5", and a section gives its
        // JSON text.
        return value == null ? defaultValue : String.valueOf(value);
    }

    /** The entries of the array at the path (an empty list when there is none). */
    @NotNull
    public static List<Object> getList(@NotNull Context context, @NotNull Enum<?>... path) {
        List<Object> list = new ArrayList<>();
        Object value = valueAt(context, path);
        // A missing value, or a value that is not an array, gives an empty list. Entries are
        // copied as they are stored.
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                list.add(array.opt(i));
            }
        }
        return list;
    }
}
