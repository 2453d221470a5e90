/*
 * Subclasses bind a context and a trigger type when they are made and implement request to fetch
 * one app's meta, returning the request records.
 */
package com.tt.miniapp.launchcache.meta

import android.content.Context
import com.bytedance.bdp.TriggerType
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestResult
import com.tt.miniapphost.entity.AppInfoEntity

/**
 * Fetches an app's meta for one kind of launch (the trigger it is made for).
 */
abstract class AppInfoRequester(protected val context: Context, protected val requestType: TriggerType) {
    abstract fun request(appInfo: AppInfoEntity): AppInfoRequestResult
}
