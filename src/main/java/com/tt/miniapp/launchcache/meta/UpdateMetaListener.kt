/*
 * LaunchCacheMetaUpdater calls exactly one of these per request, on the thread the scheduler ran
 * it on.
 */
package com.tt.miniapp.launchcache.meta

import com.bytedance.bdp.Message2
import com.tt.miniapphost.entity.AppInfoEntity

/**
 * Outcome of fetching a running app's meta again: the new info, the app no longer valid (the
 * server's error code), or the fetch failed.
 */
interface UpdateMetaListener {
    fun onUpdateSuccess(appInfo: AppInfoEntity)

    fun onInvalid(appInfo: AppInfoEntity, errorCode: Int)

    fun onUpdateFailed(code: Message2, errorMsg: String)
}
