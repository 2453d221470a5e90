/*
 * Converts the query and extra maps of a MicroSchemaEntity to JSON.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity
import org.json.JSONObject

public object LaunchSchemeUtil {
    /**
     * A null map, or a failing conversion that is logged, yields null; the callers turn that into
     * an empty string or an empty JSONObject.
     */
    private fun mapToJsonObject(`map`: Map<String, Any?>?): JSONObject? {
        return if (`map` == null) {
            null
        } else try {
            org.json.JSONObject(`map`)
        } catch (e: Exception) {
            BdpLog.logError("LaunchSchemeUtil", "mapToString", e)
            null
        }
    }

    public fun toJsonString(schemaEntity: MicroSchemaEntity): String {
        val jsonObject = mapToJsonObject(schemaEntity.getQueryMap())
        return jsonObject?.toString() ?: ""
    }

    public fun toJsonObject(schemaEntity: MicroSchemaEntity): JSONObject {
        return mapToJsonObject(schemaEntity.getExtraMap()) ?: JSONObject()
    }
}
