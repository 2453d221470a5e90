/*
 * Holds a singleton configuration of meta hosts, plus fallback URLs and suffix meta URLs per app
 * id, loaded once from the BDP_SPRING_FESTIVAL_CONFIG settings JSON. It can also issue a single
 * GET to a randomly chosen fallback URL. getMetaHosts and hasFallbackUrl trigger the lazy load,
 * but requestFallbackUrl and pickSuffixMetaUrl only read the maps, so they see data only after one
 * of those has run. Loading uses double-checked locking on the volatile loaded flag.
 */
package com.bytedance.bdp

import android.content.Context
import android.os.SystemClock
import android.util.Log
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestResult
import com.bytedance.bdp.bdpbase.util.SpringCelebrationConfig
import com.tt.miniapp.manager.NetManager
import com.tt.miniapphost.AppBrandLogger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object SpringCelebrationHelper {
  @JvmField
  val instance: SpringCelebrationHelper = this

  @Volatile
  private var loaded = false
  val config: SpringCelebrationConfig = SpringCelebrationConfig()
  private val metaHosts = mutableListOf<String>()
  private val fallbackUrls = mutableMapOf<String, MutableList<String>>()
  private val suffixMetaUrls = mutableMapOf<String, MutableList<String>>()

  init {
    config.key = "REPLACE_WITH_KEY"
    config.iv = "REPLACE_WITH_IV"
    config.data =
      "T5Oq7XBakndiAZvOuxYmJ3hpF06TwgYrV9Xtkhn2khPxqMqc09ByJZ0lqFnbSqZyfBACvXKZH_2cblptbhNSOJJmrYpot4xN6XIAlL3oo34b_TVFoJ4cb-p1kXQTom_U-rYsvuI699TpQNPML62-DzXfO4yD28v0MOLIBoL93_8="
  }

  @Throws(JSONException::class)
  fun requestFallbackUrl(
    appId: String,
    requestType: TriggerType
  ): List<AppInfoRequestResult.RequestMetaRecord> {
    val result = mutableListOf<AppInfoRequestResult.RequestMetaRecord>()
    // An app with no fallback entry yields an empty list without any request. Stored lists hold
    // one string per array item, and only non-empty arrays are stored, so random() always has a
    // choice.
    val fallbackUrlList = fallbackUrls[appId] ?: return emptyList()
    val fallbackUrl = fallbackUrlList.random()
    result.add(AppInfoRequestResult.RequestMetaRecord().apply {
      url = fallbackUrl
      startTime = System.currentTimeMillis()
      startElapsedTime = SystemClock.elapsedRealtime()
      // Connect, read and write timeouts are each 6000 ms, and the trigger type's name travels as
      // request_tag in the extra info.
      val params = RequestParams(fallbackUrl, "GET", true).apply {
        setConnectTimeout(6000L)
        setReadTimeout(6000L)
        setWriteTimeout(6000L)
        setExtraInfo(JSONObject().apply {
          put("request_tag", requestType.name)
        })
      }
      val response = NetManager.getInst().request(params)
      AppBrandLogger.info("SpringCelebrationHelper", "doRequestFallbackUrl: ", params.getUrl(), " & value = ", response.value())
      endTime = System.currentTimeMillis()
      endElapsedTime = SystemClock.elapsedRealtime()
      code = response.statusCode
      data = response.value()
      message = response.message
      // The record is filled even when the request fails: status, body, message and the
      // throwable's stack trace are all copied from the response.
      stackTrace = Log.getStackTraceString(response.throwable)
    })
    return result
  }

  private fun parseStringArray(array: JSONArray): List<String> {
    return mutableListOf<String>().apply {
      for (i in 0 until array.length()) {
        val url = array.optString(i) ?: continue
        add(url)
      }
    }
  }

  private fun loadSettingsConfig(context: Context) {
    // The flag is checked once without the lock and again inside it, so concurrent first callers
    // parse the JSON only once.
    if (loaded) return
    synchronized(this) {
      if (loaded) return
      AppBrandLogger.info("SpringCelebrationHelper", "loadSettingsConfig start")
      try {
        val jsonObject = ConfigSettings.getSettingsJson(context, ConfigKey.BDP_SPRING_FESTIVAL_CONFIG)
        // Both meta_host and special_cfg must be present; otherwise loaded stays false and the
        // next call tries again.
        if (jsonObject?.has("meta_host") == true && jsonObject.has("special_cfg")) {
          val metaHostArray = jsonObject.getJSONArray("meta_host")
          for (i in 0 until metaHostArray.length()) {
            val metaHost = metaHostArray.optString(i) ?: continue
            metaHosts.add(metaHost)
          }
          val specialCfgArray = jsonObject.getJSONArray("special_cfg")
          for (i in 0 until specialCfgArray.length()) {
            // Each special_cfg item needs a non-empty app_id. Its fallback_url and suffix_meta_url
            // lists are stored independently, each only when its array is present and non-empty,
            // and a repeated app_id replaces the earlier lists.
            val specialCfgJson = specialCfgArray.optJSONObject(i) ?: continue
            val appId = specialCfgJson.optString("app_id")
            val fallbackUrlArray = specialCfgJson.optJSONArray("fallback_url")
            if (appId.isNotEmpty() && fallbackUrlArray != null && fallbackUrlArray.length() > 0) {
              val fallbackUrlList = parseStringArray(fallbackUrlArray)
              fallbackUrls[appId] = fallbackUrlList.toMutableList()
            }
            val suffixMetaUrlArray = specialCfgJson.optJSONArray("suffix_meta_url")
            if (appId.isNotEmpty() && suffixMetaUrlArray != null && suffixMetaUrlArray.length() > 0) {
              val suffixMetaList = parseStringArray(suffixMetaUrlArray)
              suffixMetaUrls[appId] = suffixMetaList.toMutableList()
            }
          }
          loaded = true
          AppBrandLogger.info("SpringCelebrationHelper", "loadSettingsConfig success")
        }
      } catch (e: Exception) {
        // Any parse error empties all three collections and leaves loaded false, so a later call
        // reloads from scratch.
        AppBrandLogger.error("SpringCelebrationHelper", e)
        metaHosts.clear()
        fallbackUrls.clear()
        suffixMetaUrls.clear()
      }
    }
  }

  fun pickSuffixMetaUrl(appId: String): String? {
    // Returns the empty string, not null, for an app with no suffix list.
    val suffixList = suffixMetaUrls[appId] ?: return ""
    return suffixList.random()
  }

  fun getMetaHosts(context: Context): List<String> {
    loadSettingsConfig(context)
    // Returns the live backing list, not a copy.
    return metaHosts
  }

  fun hasFallbackUrl(context: Context, appId: String?): Boolean {
    loadSettingsConfig(context)
    return fallbackUrls.containsKey(appId)
  }

}
