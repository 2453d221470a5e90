/*
 * Turns a micro-schema Uri into a OneCardUriEntity, and separately tests whether a Uri is a remote
 * JavaScript file. Parsing reads group id, card id and query from the schema's extra params. It
 * builds launch options from the path, the launch mode and the launch params fetched through
 * PluginManager. A null is returned when the schema does not parse or has no card id.
 */
package com.bytedance.bdp

import android.net.Uri
import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity
import com.bytedance.bdp.g3.registry.PluginManager
import org.json.JSONObject
import java.net.URLDecoder

object MicroSchemaUrlParser {

    /**
     * 解析 MicroSchema URL
     */
    fun parseMicroSchema(uri: Uri): OneCardUriEntity? {
        val parse = MicroSchemaEntity.parse(uri.toString())
        return parse?.let {
            val groupId = parse.getExtraParams()?.get("bdp_group_id") as? String
            val cardId = parse.getExtraParams()?.get("bdp_card_id") as? String
            val path = parse.path
            val openType = parse.getLaunchMode()?.name
            // Normalises the query to a JSON string. A String is URL-decoded and then parsed, a
            // Map is copied entry by entry, and anything else or any exception yields "{}", for
            // example a non-String map key.
            val query = try {
                when (val queryParams = parse.getExtraParams()?.get("one_card_query")) {
                    is String ->
                        JSONObject(
                            URLDecoder.decode(queryParams)
                        ).toString()

                    is Map<*, *> -> {
                        val jsonObject = JSONObject()
                        for ((key, value) in queryParams) {
                            jsonObject.put(key as String, value)
                        }
                        jsonObject.toString()
                    }

                    else -> "{}"
                }
            } catch (e: Exception) {
                "{}"
            }
            if (!cardId.isNullOrEmpty()) {
                // This flag is true only when no group id was given.
                val appId = if (groupId.isNullOrEmpty()) true else false
                val launchOptions = LaunchOptions(appId, openType, path)
                val appInfo = PluginManager.getInst().getService(MiniAppInfoProvider2::class.java).getLaunchParams() as AppConfig2
                launchOptions.name = appInfo.appId
                launchOptions.path = appInfo.appVersion
                val cardExtras = CardExtras(launchOptions)
                // Only the "current" launch mode leaves isNavigable untouched; any other mode,
                // including a null one, sets it to false.
                if (openType != "current") cardExtras.isNavigable = false

                OneCardUriEntity(
                    groupId.takeIf { !it.isNullOrEmpty() } ?: cardId, cardId, cardExtras)
                    .apply {
                        this.query = query
                        this.schema = parse
                    }

            } else null
        }
    }

    fun isJsFileUrl(uri: Uri): Boolean {
        // The scheme must be http or https, and ".js" is a substring test on the path alone,
        // ignoring the query.
        return (uri.scheme == "http" || uri.scheme == "https") && uri.path?.contains(".js") == true
    }
}
