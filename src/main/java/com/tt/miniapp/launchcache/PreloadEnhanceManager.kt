/*
 * Keeps preload requests whose launch source or location is on a config whitelist, so they can be
 * preloaded again later. recordPreloadTask stores one JSON entry per app id inside a single string
 * in the "preload_enhance" preferences. resumePreloadTasks reads that map, keeps the unexpired
 * whitelisted entries with a renewed expiry, writes back only those, then passes each one to
 * PreloadManager2. removeTask deletes one entry. All three methods read, change and rewrite the
 * same stored string.
 */
package com.tt.miniapp.launchcache

import android.content.Context
import android.content.SharedPreferences
import com.bytedance.bdp.ConfigKey
import com.bytedance.bdp.ConfigSettings
import com.bytedance.bdp.PreloadTask
import com.tt.miniapp.manager.PreloadManager2
import com.tt.miniapp.storage.KVUtil
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.AppbrandContext
import com.tt.miniapphost.entity.PreloadItem
import org.json.JSONObject
import java.util.ArrayList

object PreloadEnhanceManager {
    private const val TAG = "PreloadEnhanceManager"
    private const val KEY_PRELOAD_ENHANCE_TASKS = "preload_enhance_tasks"

    /**
     * These lazy config reads run on first use, so AppbrandContext must already hold the
     * application context by then.
     */
    private val launchFromsConfig by lazy {
        val context = AppbrandContext.getInst().getApplicationContext()
        ConfigSettings.getList(context, ConfigKey.BDP_TTPKG_CONFIG, ConfigKey.BdpTtpkgConfig.PRELOAD_ENHANCE_LAUNCH_FROMS)
    }

    private val locationsConfig by lazy {
        val context = AppbrandContext.getInst().getApplicationContext()
        ConfigSettings.getList(context, ConfigKey.BDP_TTPKG_CONFIG, ConfigKey.BdpTtpkgConfig.PRELOAD_ENHANCE_LOCATIONS)
    }

    /**
     * The fallback is -1, so with no config an expiry comes out one hour in the past (now -
     * 3,600,000 ms), and that entry is dropped on the next resume.
     */
    private val cacheDurationHours by lazy {
        val context = AppbrandContext.getInst().getApplicationContext()
        ConfigSettings.getInt(context, -1, ConfigKey.BDP_TTPKG_CONFIG, ConfigKey.BdpTtpkgConfig.PRELOAD_INFO_CACHE_DURATION)
    }

    /**
     * When both values are null this returns false, otherwise a match in either list is enough.
     */
    private fun matchesWhitelist(launchFrom: String?, location: String?): Boolean {
        if (launchFrom == null && location == null) return false
        return launchFromsConfig.contains(launchFrom) || locationsConfig.contains(location)
    }

    fun resumePreloadTasks(context: Context) {
        AppBrandLogger.info(TAG, "preloadEnhance")
        val prefs = KVUtil.getSharedPreferences(context, "preload_enhance")
        val tasks = loadTasks(prefs)
        
        // An empty store returns here without being rewritten.
        if (tasks.length() == 0) return

        val infosToPreload = ArrayList<PreloadItem>()
        val originsToPreload = ArrayList<Map<String, String?>>()
        
        val updatedTasks = JSONObject()
        val keys = tasks.keys()
        
        while (keys.hasNext()) {
            val key = keys.next()
            val taskObj = tasks.optJSONObject(key)
            // optLong gives 0 when the field is absent, so such an entry counts as expired.
            val expiryDate = taskObj.optLong("expiry_date")
            
            // Expired or non-whitelisted entries are never copied into updatedTasks, so the write
            // below removes them from storage.
            if (System.currentTimeMillis() < expiryDate) {
                val launchFrom = taskObj.optString("launch_from", null)
                val location = taskObj.optString("location", null)
                
                if (matchesWhitelist(launchFrom, location)) {
                     // Refresh expiry date
                     taskObj.put("expiry_date", System.currentTimeMillis() + cacheDurationHours * 3_600_000L)
                     updatedTasks.put(key, taskObj)
                     
                     // Rebuild the preload item
                     val scheme = taskObj.optString("scheme", null)
                     val appType = taskObj.optInt("app_type")
                     val downloadPriority = taskObj.optInt("download_priority")
                     
                     val info = PreloadItem()
                     // The schema is set only when one was stored.
                     if (scheme != null) info.setSchema(scheme)
                     info.setAppId(key)
                     info.setAppType(appType)
                     info.setDownloadPriority(downloadPriority)
                     
                     // infosToPreload and originsToPreload are parallel lists, and index i in both
                     // refers to the same task.
                     infosToPreload.add(info)
                     
                     originsToPreload.add(mapOf(
                         "launch_from" to taskObj.optString("launch_from", null),
                         "location" to taskObj.optString("location", null)
                     ))
                }
            }
        }

        // Persist only the tasks that are still valid
        prefs.edit().putString(KEY_PRELOAD_ENHANCE_TASKS, updatedTasks.toString()).apply()

        // Execute preloads
        for (i in infosToPreload.indices) {
            // Each app is preloaded in its own call so that it carries its own origin map.
            PreloadManager2.preloadApps(listOf(infosToPreload[i]), originsToPreload[i], null, null)
        }
    }

    fun recordPreloadTask(context: Context, preloadTask: PreloadTask) {
        // This throws if the task has no appInfo.
        val info = preloadTask.appInfo!!

        if (!matchesWhitelist(info.launchFrom, info.location)) return

        val prefs = KVUtil.getSharedPreferences(context, "preload_enhance")
        val tasks = loadTasks(prefs)
        
        // Entries are keyed by app id, so a repeat record keeps the first entry's origin and
        // expiry.
        if (tasks.has(preloadTask.appId)) {
            // Already in cache, do not update
            return
        }

        val appId = preloadTask.appId
        val scheme = preloadTask.schemaInfo.toSchema()
        val appType = preloadTask.appType
        val downloadPriority = preloadTask.downloadPriority
        
        val yourLaunchFrom = info.launchFrom
        val yourLocation = info.location
        // With a duration of 24 hours, expiry is now + 86,400,000 ms.
        val expiryDate = System.currentTimeMillis() + cacheDurationHours * 3_600_000L

        val taskObj = JSONObject()
        // Resume reads the app id from the entry's key, not from this field.
        taskObj.put("app_id", appId)
        taskObj.put("app_type", appType)
        taskObj.put("download_priority", downloadPriority)
        taskObj.put("scheme", scheme)
        taskObj.put("location", yourLocation)
        taskObj.put("launch_from", yourLaunchFrom)
        taskObj.put("expiry_date", expiryDate)

        tasks.put(appId, taskObj)

        prefs.edit().putString(KEY_PRELOAD_ENHANCE_TASKS, tasks.toString()).apply()
    }

    private fun loadTasks(prefs: SharedPreferences): JSONObject {
        // A missing value yields an empty map, and a malformed string makes the JSONObject
        // constructor throw JSONException.
        val tasksStr = prefs.getString(KEY_PRELOAD_ENHANCE_TASKS, null) ?: return JSONObject()
        return JSONObject(tasksStr)
    }

    fun removeTask(context: Context, appId: String) {
        val prefs = KVUtil.getSharedPreferences(context, "preload_enhance")
        val tasks = loadTasks(prefs)
        // remove returns the old value, so storage is rewritten only when an entry was actually
        // present.
        if (tasks.remove(appId) != null) {
            prefs.edit().putString(KEY_PRELOAD_ENHANCE_TASKS, tasks.toString()).apply()
        }
    }
}
