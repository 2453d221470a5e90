/*
 * fetch builds a GET url from the base endpoint, type and id, asks AppNetFacade, and parses the
 * JSON body into a DownloadInfo. Each successful result is cached per type and id, and that cache
 * is all fetch has to answer from after setEnabled(false). A failed request or parse is logged and
 * gives null, leaving the cache unchanged.
 */
package com.bytedance.bdp

import android.content.Context
import androidx.annotation.WorkerThread
import com.bytedance.bdp.appbase.base.log.BdpLog
import org.json.JSONObject
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap

/**
 * Fetches the meta of a group's (or a card's) template package from the developer service. While
 * disabled (meta offline) it makes no request and answers with the meta fetched last, if any.
 */
class TemplateMetaFetcher {
    private var enabled = true
    /**
     * Keyed as type/id, e.g. card/42, so a group and a card with the same id do not collide.
     */
    private val lastMeta = ConcurrentHashMap<String, DownloadInfo>()

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @WorkerThread
    fun fetch(context: Context, id: String, isCard: Boolean, opts: LaunchOptions?): DownloadInfo? {
        val type = if (isCard) "card" else "group"
        val key = "$type/$id"
        // While disabled no request is made, and the answer is null if this id was never fetched.
        if (!enabled) {
            return lastMeta[key]
        }
        val url = StringBuilder(ApiEndpoints.getInstance().baseUrl)
            .append("/api/apps/onecard/meta?type=").append(type)
            .append("&id=").append(URLEncoder.encode(id, "UTF-8"))
        // The optional launch values are encoded and appended only when present.
        opts?.name?.let { url.append("&host_aid=").append(URLEncoder.encode(it, "UTF-8")) }
        opts?.path?.let { url.append("&host_version=").append(URLEncoder.encode(it, "UTF-8")) }
        val info = try {
            val response = AppNetFacade.get2(context, url.toString(), null)
            if (response.isSuccessful) parse(response.stringBody) else null
        } catch (e: Exception) {
            BdpLog.error("TemplateMetaFetcher", "fetch meta fail: $e")
            null
        }
        if (info != null) {
            lastMeta[key] = info
        }
        return info
    }

    /** {"error":0,"data":{"md5":..,"urls":[..],"icon_url":..,"close_on_launch":..}}; null on an error. */
    private fun parse(body: String?): DownloadInfo? {
        if (body.isNullOrEmpty()) return null
        val json = JSONObject(body)
        // A missing error field counts as 0, that is, success.
        if (json.optInt("error", 0) != 0) return null
        val data = json.optJSONObject("data") ?: return null
        val urlArray = data.optJSONArray("urls")
        val urls = ArrayList<String>()
        if (urlArray != null) {
            for (i in 0 until urlArray.length()) {
                // Empty entries are dropped; e.g. ["u1","","u2"] gives two urls.
                urlArray.optString(i).takeIf { it.isNotEmpty() }?.let { urls.add(it) }
            }
        }
        return DownloadInfo(
            data.optString("md5").takeIf { it.isNotEmpty() },
            urls,
            data.optString("icon_url").takeIf { it.isNotEmpty() },
            data.optBoolean("close_on_launch", false)
        )
    }
}
