/*
 * Runs one meta request on the given scheduler with the async trigger and turns its last record
 * into exactly one listener call. The body is parsed twice: first only for the server's error
 * code, then by AppInfoMeta.parseMeta into a fresh entity.
 */
package com.tt.miniapp.launchcache.meta

import android.content.Context
import android.text.TextUtils
import com.bytedance.bdp.Message2
import com.bytedance.bdp.TriggerType
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.entity.AppInfoEntity
import org.json.JSONObject
import com.bytedance.bdp.Scheduler

/**
 * Fetches the meta of the app running from the launch cache, to learn whether a newer version is
 * out: the answer comes as new app info, the app found invalid, or a failure.
 */
class LaunchCacheMetaUpdater(private val app: AppbrandApplicationImpl, private val context: Context) {
    fun requestAppInfo(appInfo: AppInfoEntity, executor: Scheduler, listener: UpdateMetaListener) {
        executor.execute {
            val records = AppInfoMeta.requestAppInfo(context, appInfo, TriggerType.async).requestRecordList
            val meta = records.lastOrNull()?.data
            if (TextUtils.isEmpty(meta)) {
                // An empty body fails with the record's message when there is one.
                listener.onUpdateFailed(Message2.Code.NULL, records.lastOrNull()?.message ?: "meta is null")
                return@execute
            }
            val error = try {
                JSONObject(meta!!).optInt("error")
            } catch (e: Exception) {
                AppBrandLogger.e(TAG, "requestAppInfo", e)
                listener.onUpdateFailed(Message2.Code.JSON_ERROR, e.toString())
                return@execute
            }
            // Any non-zero server error, for example 3, goes to onInvalid with that code and the
            // original appInfo.
            if (error != 0) {
                listener.onInvalid(appInfo, error)
                return@execute
            }
            // The fresh entity keeps the id, version type and type from the running info. Its
            // other fields come only from the answer, so a name missing from the answer is not
            // carried over.
            val updated = AppInfoEntity()
            updated.appId = appInfo.appId
            updated.versionType = appInfo.versionType
            updated.setType(appInfo.type)
            if (AppInfoMeta.parseMeta(meta, updated)) {
                listener.onUpdateSuccess(updated)
            } else {
                listener.onUpdateFailed(Message2.Code.PARSE_ERROR, "meta parse error")
            }
        }
    }

    private companion object {
        const val TAG = "LaunchCacheMetaUpdater"
    }
}
