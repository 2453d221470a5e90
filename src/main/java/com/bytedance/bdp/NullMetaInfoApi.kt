/*
 * MiniAppInfoProvider that supplies no data. Every object getter returns null, and launch type and
 * start time return 0, so callers must handle null for each list, name, scene, config and path.
 */
package com.bytedance.bdp

import org.json.JSONArray
import org.json.JSONObject

class NullMetaInfoApi(baContext: AbstractProvider) : MiniAppInfoProvider(baContext) {

    override fun getPluginList(): JSONArray? {
        return null
    }

    override fun getPackageList(): JSONArray? {
        return null
    }

    override fun getLaunchType(): Int {
        return 0
    }

    override fun getScene(): String? {
        return null
    }

    override fun getAppName(): String? {
        return null
    }

    override fun getAppConfig(): JSONObject? {
        return null
    }

    override fun getStartTime(): Long {
        return 0
    }

    override fun getSchemaPath(): String? {
        return null
    }
}
